/*
 * Holds one favourites row's views together with the context and favourites view model its
 * listeners use. OpenArticleListener starts the article screen, RemoveBookmarkListener deletes the
 * favourite, and ArticleShareListener shares the article, all through this holder.
 */
package app.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import binding.ArticleListItemAltBinding;
import com.wellavio.sinardaily.viewmodel.FavouriteViewModel;

public final class FavouriteListHolder extends RecyclerView.ViewHolder {
    public static final FavouriteListHolderCompanion companion = new FavouriteListHolderCompanion();
    public final Context context;
    public final ArticleListItemAltBinding binding;
    public final FavouriteViewModel viewModel;

    public FavouriteListHolder(Context context, ArticleListItemAltBinding articleListItemAltBinding, FavouriteViewModel viewModel) {
        super(articleListItemAltBinding.getRoot());
        this.context = context;
        this.binding = articleListItemAltBinding;
        this.viewModel = viewModel;
    }

    public static final class FavouriteListHolderCompanion {
    }
}
