/*
 * Holds the main screen's drawer, layout containers, navigation views, toolbar and header views as
 * final fields. Each field is set once from a constructor argument, so the same views stay in
 * place for the life of the binding.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public final class MainActivityBinding {
  public final FrameLayout fragmentContainer;

  public final ImageView avatar;

  public final ImageView logo;

  public final TextView title;

  public final AppBarLayout appBar;

  public final BottomNavigationView bottomNav;

  public final NavigationView navigationView;

  public final Toolbar toolbar;

  public final CoordinatorLayout coordinator;

  public final DrawerLayout drawer;

  /**
   * avatar and logo are both ImageViews, so their argument order matters. The same holds for the
   * two DrawerLayout parameters, of which drawer is the one stored. Swapped arguments compile but
   * bind the wrong views.
   */
  public MainActivityBinding(
      DrawerLayout root,
      AppBarLayout appBar,
      BottomNavigationView bottomNav,
      CoordinatorLayout coordinator,
      DrawerLayout drawer,
      FrameLayout fragmentContainer,
      ImageView avatar,
      ImageView logo,
      NavigationView navigationView,
      Toolbar toolbar,
      TextView title) {

    this.appBar = appBar;
    this.bottomNav = bottomNav;
    this.coordinator = coordinator;
    this.drawer = drawer;
    this.fragmentContainer = fragmentContainer;
    this.avatar = avatar;
    this.logo = logo;
    this.navigationView = navigationView;
    this.toolbar = toolbar;
    this.title = title;
  }
}
