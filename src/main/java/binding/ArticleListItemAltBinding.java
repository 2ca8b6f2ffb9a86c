/*
 * Abstract holder for the alternate article list item layout. It stores the card, the image, the
 * icons, the bookmark and share containers and four text views as final fields. It also has a
 * mutable item that subclass bindings read.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.Article;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ArticleListItemAltBinding extends ViewDataBinding {

  public static final int ZERO;

  public final LinearLayout bookmarkContainer;

  public final CardView card;

  public final ImageView icon;

  public final ShapeableImageView image;

  public final LinearLayout shareContainer;

  public final ImageView bookmarkIcon;

  public final TextView bookmarks;

  public final TextView eyes;

  public final TextView time;

  public final TextView title;
  
  /**
   * Stays null until setItem is called; executeBindings in the subclass reads it.
   */
  public Article item;

  static {
    ZERO = 0;
  }

  /**
   * Four TextViews, three ImageViews and two LinearLayouts share types, so arguments in the wrong
   * order still compile but bind the wrong views. The subclass passes title from slot 3, time from
   * 2, eyes from 7 and bookmarks from 6.
   */
  public ArticleListItemAltBinding(
          Object _bindingComponent,
          View _root,
          CardView card,
          ImageView icon,
          ShapeableImageView image,
          ImageView bookmarkIcon,
          LinearLayout bookmarkContainer,
          LinearLayout shareContainer,
          TextView title,
          TextView time,
          TextView eyes,
          TextView bookmarks) {

    // The 0 is the count of locally observed fields.
    super(_bindingComponent, _root, 0);

    this.card = card;
    this.icon = icon;
    this.image = image;
    this.bookmarkIcon = bookmarkIcon;
    this.bookmarkContainer =  bookmarkContainer;
    this.shareContainer =  shareContainer;
    this.title = title;
    this.time = time;
    this.eyes = eyes;
    this.bookmarks = bookmarks;
  }

  public abstract void setItem(Article item);
}
