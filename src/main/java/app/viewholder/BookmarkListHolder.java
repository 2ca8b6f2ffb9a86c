/*
 * Holds one bookmark list row's views plus the context and favourites view model its listeners
 * use. BookmarkToggleListener changes the row's bookmark through the view model, and
 * ShareClickListener uses the context to launch the share chooser.
 */
package app.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import binding.ArticleListItemBinding;
import com.wellavio.sinardaily.viewmodel.FavouriteViewModel;

public final class BookmarkListHolder extends RecyclerView.ViewHolder {
    public static final BookmarkListHolderCompanion companion = new BookmarkListHolderCompanion();
    public final Context context;
    public final ArticleListItemBinding binding;
    public final FavouriteViewModel viewModel;

    public BookmarkListHolder(Context context, ArticleListItemBinding articleListItemBinding, FavouriteViewModel viewModel) {
        super(articleListItemBinding.getRoot());
        this.context = context;
        this.binding = articleListItemBinding;
        this.viewModel = viewModel;
    }

    public static final class BookmarkListHolderCompanion {
    }
}
