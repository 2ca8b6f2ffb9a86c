/*
 * Abstract holder for the article item layout. It keeps the icon, image, title and time views as
 * final fields, plus a mutable item that subclasses read when they bind.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Article;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ArticleItemBinding extends ViewDataBinding {

  public static final int ZERO;

  public final ImageView icon;

  public final ShapeableImageView image;

  public final TextView time;

  public final TextView title;
  /**
   * setItem in ArticleItemBindingImpl writes this field and executeBindings reads it; it stays
   * null until set.
   */
  public Article item;

  static {
    ZERO = 0;
  }

  public ArticleItemBinding(
      Object _bindingComponent,
      View _root,
      ImageView icon,
      ShapeableImageView image,
      TextView title,
      TextView time) {

    // The 0 is the count of locally observed fields; none are tracked.
    super(_bindingComponent, _root, 0);

    this.icon = icon;
    this.image = image;
    this.title = title;
    this.time = time;
  }

  public abstract void setItem(Article item);
}
