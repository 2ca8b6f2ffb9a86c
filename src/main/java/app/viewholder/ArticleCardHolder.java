/*
 * Holds the views of one article card together with what its listeners need. That is the context
 * for strings and snackbars, a Glide request manager for images, and the favourites view model
 * used by ArticleBookmarkListener. ArticleImageTarget writes loaded images into this holder's
 * binding.
 */
package app.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import binding.ArticleCardBinding;
import com.bumptech.glide.RequestManager;
import com.wellavio.sinardaily.viewmodel.FavouriteViewModel;

public final class ArticleCardHolder extends RecyclerView.ViewHolder {
    public static final ArticleCardCompanion companion = new ArticleCardCompanion();
    public final ArticleCardBinding binding;
    public final Context context;
    public final RequestManager glide;
    public final FavouriteViewModel viewModel;

    public ArticleCardHolder(Context context, ArticleCardBinding articleCardBinding, RequestManager glide, FavouriteViewModel viewModel) {
        super(articleCardBinding.getRoot());
        this.context = context;
        this.binding = articleCardBinding;
        this.glide = glide;
        this.viewModel = viewModel;
    }

    public static final class ArticleCardCompanion {
    }
}
