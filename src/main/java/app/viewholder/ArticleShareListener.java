package app.viewholder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import app.model.Article;
import internal.Intrinsics;
import location.HtmlText;
import text.StringUtils;

/**
 * Shares a favourite article's title and URL as plain text through the system chooser.
 */
public final class ArticleShareListener implements View.OnClickListener {
    public final Article article;
    public final FavouriteListHolder holder;

    public ArticleShareListener(Article article, FavouriteListHolder favouriteListHolder) {
        this.article = article;
        this.holder = favouriteListHolder;
    }

    @Override
    public final void onClick(View view) {
        Article article = this.article;
        FavouriteListHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(article, "$article");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        try {
            String title = article.getTitle();
            // A null title throws here, before any intent is built. Only ActivityNotFoundException
            // is caught below.
            Intrinsics.checkNotNull(title);
            String subject = HtmlText.fromHtml(title);
            String url = article.getUrl();
            // Only spaces are encoded, as %20.
            String shareUrl = url != null ? StringUtils.replace(url, " ", "%20") : null;
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("text/plain");
            shareIntent.putExtra("android.intent.extra.TITLE", subject);
            shareIntent.putExtra("android.intent.extra.TEXT", subject + '\n' + shareUrl);
            holder.context.startActivity(Intent.createChooser(shareIntent, "2131755245"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
