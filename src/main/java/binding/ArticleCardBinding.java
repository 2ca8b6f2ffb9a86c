/*
 * Abstract holder for the article card layout. The constructor takes views that a subclass has
 * already located and stores them as final fields. Subclasses implement setItem to accept the
 * Article to show.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.Article;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ArticleCardBinding extends ViewDataBinding {

  public static final int ZERO;

  public final CardView card;

  public final View divider;

  public final ImageView bookmarkIcon;

  public final ImageView shareIcon;

  public final ShapeableImageView image;

  public final TextView time;

  public final TextView title;

  static {
    ZERO = 0;
  }

  public ArticleCardBinding(
      Object _bindingComponent,
      View _root,
      CardView card,
      ShapeableImageView image,
      ImageView searchEye,
      ImageView shareIcon,
      TextView title,
      TextView time,
      View divider) {

    // The 0 is the count of locally observed fields; ArticleCardBindingImpl.onFieldChange returns
    // false to match.
    super(_bindingComponent, _root, 0);

    this.card = card;
    this.image = image;
    // The searchEye argument is stored as bookmarkIcon; ArticleCardBindingImpl passes in the view
    // mapped from R.id.iv_bookmark.
    this.bookmarkIcon = searchEye;
    this.shareIcon = shareIcon;
    this.title = title;
    this.time = time;
    this.divider = divider;
  }

  /**
   * setVariable in the subclass sends the BR.item variable here.
   */
  public abstract void setItem(Article item);
}
