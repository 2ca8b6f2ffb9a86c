/*
 * Holds the views of the article detail screen as final fields. Each field is filled once from a
 * constructor argument, so the same views stay in place for the life of the binding.
 */
package binding;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ArticleDetailBinding {

  public final LottieAnimationView animation;

  public final FrameLayout container;

  public final FloatingActionButton fabAdd;

  public final FloatingActionButton fabShare;

  public final ImageView image;

  public final Toolbar toolbar;

  public final WebView webView;

  /**
   * Arguments are matched by position. fabAdd and fabShare are both FloatingActionButtons, so
   * passing them in swapped order still compiles but binds the wrong buttons.
   */
  public ArticleDetailBinding(
      RelativeLayout root,
      FrameLayout container,
      FloatingActionButton fabAdd,
      FloatingActionButton fabShare,
      ImageView image,
      LottieAnimationView animation,
      Toolbar toolbar,
      WebView webView) {

    this.container = container;
    this.fabAdd = fabAdd;
    this.fabShare = fabShare;
    this.image = image;
    this.animation = animation;
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
