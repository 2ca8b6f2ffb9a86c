/*
 * RecyclerView adapter listing saved favourites. Each row shows the favourite's article: its title
 * rendered from HTML, a time-ago string from its post date, a video icon and a filled bookmark
 * icon. Rows are built as FavouriteListHolder from the item_favourite layout, sharing the
 * adapter's view model. Binding wires the card, the bookmark container and the share container to
 * listeners that hold the row and its article.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Article;
import app.model.Favourite;
import app.support.PointJsonAdapter;
import app.viewholder.ArticleShareListener;
import app.viewholder.FavouriteListHolder;
import app.viewholder.OpenArticleListener;
import app.viewholder.RemoveBookmarkListener;
import binding.ArticleListItemAltBinding;

import com.wellavio.sinardaily.R;
import com.wellavio.sinardaily.viewmodel.FavouriteViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import location.HtmlText;

public final class FavouriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both the row count and each row's content come from this list, indexed by position.
     */
    public final List<Favourite> articles;
    public final FavouriteViewModel viewModel;

    /**
     * mContext is not kept; the holder later gets its context from the parent view instead.
     */
    public FavouriteAdapter(Context mContext, List<Favourite> list, FavouriteViewModel favouriteViewModel) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(favouriteViewModel, "favouriteViewModel");
        this.articles = list;
        this.viewModel = favouriteViewModel;
    }

    @Override
    public final int getItemCount() {
        return this.articles.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Holders of any other type are left unbound.
        if (viewHolder instanceof FavouriteListHolder) {
            FavouriteListHolder holder = (FavouriteListHolder) viewHolder;
            // Reads the holder's own adapter position rather than the passed index i, then takes
            // the article wrapped by that favourite.
            Article article = this.articles.get(holder.getAdapterPosition()).article;
            Intrinsics.checkNotNullParameter(article, "article");
            holder.binding.setItem(article);
            holder.binding.card.setOnClickListener(new OpenArticleListener(holder, article));
            TextView textView = holder.binding.bookmarks;
            String title = article.getPostTitle();
            // A null title or date becomes an empty string before formatting.
            if (title == null) {
                title = "";
            }
            textView.setText(HtmlText.fromHtml(title));
            // The eyes view shows the post date formatted as a time-ago string.
            TextView textView2 = holder.binding.eyes;
            String date = article.getPostDate();
            if (date == null) {
                date = "";
            }
            textView2.setText(PointJsonAdapter.formatTimeAgo(date));
            // Only the exact string "true" shows the video icon (0 is VISIBLE); any other value
            // hides it (8 is GONE). A null flag leaves the icon as the recycled row had it.
            if (article.getIsVideo() != null) {
                if (Intrinsics.areEqual(article.getIsVideo(), "true")) {
                    holder.binding.icon.setVisibility(0);
                } else {
                    holder.binding.icon.setVisibility(8);
                }
            }
            // Every row here is a favourite, so the filled bookmark icon is always set.
            holder.binding.bookmarkIcon.setImageResource(R.drawable.ic_baseline_bookmark_24);
            holder.binding.bookmarkContainer.setOnClickListener(new RemoveBookmarkListener(holder, article));
            holder.binding.shareContainer.setOnClickListener(new ArticleShareListener(article, holder));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        FavouriteViewModel favouriteViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(favouriteViewModel, "favouriteViewModel");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Inflated without attaching to the parent, because RecyclerView adds the row view itself.
        ArticleListItemAltBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_favourite, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        return new FavouriteListHolder(context, binding, favouriteViewModel);
    }
}
