/*
 * Glide target that draws an article card's image into its holder and changes the scale type with
 * the load stage. While loading, the placeholder is centered without cropping; the finished bitmap
 * is center-cropped to fill the view. An error drawable is shown with whatever scale type is
 * current, and a clear leaves the image as it is.
 */
package app.viewholder;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ArticleImageTarget extends CustomTarget<Bitmap> {
    public final ArticleCardHolder holder;

    public ArticleImageTarget(ArticleCardHolder articleCardHolder) {
        super();
        this.holder = articleCardHolder;
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        this.holder.binding.image.setImageDrawable(errorDrawable);
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        // The scale type is set before the placeholder so a small placeholder is not stretched or
        // cropped.
        this.holder.binding.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.holder.binding.image.setImageDrawable(placeholder);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        Bitmap resource = (Bitmap) obj;
        // Switching to CENTER_CROP undoes the placeholder's CENTER_INSIDE, so the photo fills the
        // card.
        this.holder.binding.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.holder.binding.image.setImageBitmap(resource);
    }
}
