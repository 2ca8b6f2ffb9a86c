/*
 * Toggles the bookmark state of an article shown in an ArticleCardHolder, choosing the branch from
 * the listing's bookmarked flag. When the flag is set, the favourite is deleted by article id and
 * the icon switches to the outline. Otherwise a new Favourite wrapping the article is inserted,
 * the icon fills and a snackbar confirms the save. The flag flips in the same click, so the next
 * tap takes the other branch.
 */
package app.viewholder;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.wellavio.sinardaily.R;

import app.model.Article;
import app.model.ArticleAdsListing;
import app.model.Favourite;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleBookmarkListener implements View.OnClickListener {
    public final ArticleAdsListing articleAdsListing;
    public final ArticleCardHolder holder;
    public final Article article;

    public ArticleBookmarkListener(ArticleAdsListing articleAdsListing, ArticleCardHolder articleCardHolder, Article article) {
        this.articleAdsListing = articleAdsListing;
        this.holder = articleCardHolder;
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        ArticleAdsListing adsListing = this.articleAdsListing;
        ArticleCardHolder holder = this.holder;
        Article article = this.article;
        Intrinsics.checkNotNullParameter(adsListing, "$articleAdsListing");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(article, "$article");
        // The branch depends only on this in-memory flag, not on a lookup in the view model.
        if (adsListing.bookmarked) {
            holder.viewModel.deleteFavourite(article.getId());
            adsListing.bookmarked = false;
            holder.binding.bookmarkIcon.setImageResource(R.drawable.ic_round_bookmark_border_24);
        } else {
            Favourite favourite = new Favourite(article);
            holder.viewModel.insertFavourite(favourite);
            adsListing.bookmarked = true;
            holder.binding.bookmarkIcon.setImageResource(R.drawable.ic_baseline_bookmark_24);
            // Duration 0 is Snackbar.LENGTH_SHORT. Only saving shows a message; removal is silent.
            Snackbar.make(holder.itemView, holder.context.getString(R.string.fav_success_save), 0).show();
        }
    }
}
