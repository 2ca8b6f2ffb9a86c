/*
 * The app's main screen, a drawer layout with a toolbar, a navigation drawer and a bottom
 * navigation bar that swaps one section fragment into fragment_container. The drawer lists the
 * stored categories by position, and openCategory turns a position into a page of the home
 * section's pager. Banner events from EventBus and incoming links also reach that container
 * through openCategory and openLink. A Play Store in-app update is checked on creation and
 * announced with a snackbar once downloaded. onCreate registers the EventBus subscription and the
 * update listener, and onDestroy removes both.
 */
package com.wellavio.sinardaily.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.handlers.ActivityCloseAction;
import app.handlers.AppUpdateClickListener;
import app.handlers.CacheAsarClickListener;
import app.handlers.DialogDismissAction;
import app.handlers.MainActivityBase;
import app.handlers.MainActivityRefreshRunnable;
import app.handlers.NavigationClick;
import app.handlers.SearchSyurukClickListener;
import app.handlers.SiteBackZohorClickListener;
import app.handlers.UpdateInstallStateListener;
import app.listing.HomeFragment;
import app.listing.ListingFragment;
import app.listing.PrayerTimeFragment;
import app.listing.ReportsFragment;
import app.listing.VideoFragment;
import app.model.Article;
import app.model.Category;

import binding.MainActivityBinding;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.wellavio.sinardaily.R;

import events.OpenMenuEvent;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import location.AlertSettings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import standin.PlayStoreUpdates;

import ui.adapter.CategoryPagerAdapter;

/**
 * The main screen: toolbar, drawer menu, bottom navigation and the home, video, reports and
 * prayer-time sections.
 */
public final class MainActivity extends MainActivityBase {
    /**
     * Request code passed to startUpdateFlowForResult.
     */
    public static final int UPDATE_REQUEST = 1;
    public MainActivityBinding binding;
    /**
     * Built from PreferencesProvider only on the first getPreferences call.
     */
    public final Lazy preferences = LazyKt.lazy(PreferencesProvider.INSTANCE);
    public AppUpdateManager appUpdateManager;
    /**
     * Kept so that onDestroy can unregister the same listener it registered.
     */
    public UpdateInstallStateListener updateListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DrawerLayout root = (DrawerLayout) getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // The avatar is found inside navigation header 0, not in the root layout, because header
        // views sit in the NavigationView's own hierarchy.
        this.binding = new MainActivityBinding(root, root.findViewById(R.id.app_bar),
                root.findViewById(R.id.bottom_nav), root.findViewById(R.id.coordinator),
                root, root.findViewById(R.id.fragment_container),
                ((NavigationView) root.findViewById(R.id.navigation_view)).getHeaderView(0).findViewById(R.id.iv_avatar),
                root.findViewById(R.id.iv_logo), root.findViewById(R.id.navigation_view),
                root.findViewById(R.id.toolbar), root.findViewById(R.id.tv_title));
        setContentView(root);
        setSupportActionBar(binding.toolbar);
        // The section name is shown in tv_title instead, which refresh sets.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawer, binding.toolbar, R.string.drawer_open, R.string.drawer_close);
        binding.drawer.addDrawerListener(toggle);
        // Syncing after the listener is added makes the toolbar's drawer icon match the drawer's
        // current state.
        toggle.syncState();

        binding.logo.setOnClickListener(new SearchSyurukClickListener(this, 0));
        View header = binding.navigationView.getHeaderView(0);
        header.findViewById(R.id.tv_link_site).setOnClickListener(new CacheAsarClickListener(this, 0));
        header.findViewById(R.id.tv_link_developer).setOnClickListener(new NavigationClick(this, 1));
        header.findViewById(R.id.tv_link_studio).setOnClickListener(new SiteBackZohorClickListener(this, 0));
        // Signing in is a service this app does not have here, so the avatar opens the signed-out screen
        binding.avatar.setOnClickListener(view -> startActivity(new Intent(this, SocialLoginActivity.class)));
        // The stored categories come first in the drawer, each under its home tab's position
        List<Category> categories = getPreferences().getList("PREF_KEY_CATEGORY");
        Menu menu = binding.navigationView.getMenu();
        // Each category's item id and order are its list position, so onDrawerItemSelected gets
        // the position back as the id; the third category, for example, has id 2, which
        // openCategory uses as pager page 2. A null list adds nothing.
        for (int i = 0; categories != null && i < categories.size(); i++) {
            menu.add(R.id.drawer_categories, i, i, categories.get(i).getTitle());
        }
        binding.navigationView.setNavigationItemSelectedListener(this::onDrawerItemSelected);
        binding.bottomNav.setOnItemSelectedListener(item -> {
            // The item's order is used as the section number, so menu orders must run from 1 to
            // the item count, which refresh needs for getItem(mode - 1).
            refresh(item.getOrder());
            return true;
        });
        // Only on a fresh start. After recreation the fragment manager restores the shown section,
        // and the link in the intent was already handled.
        if (savedInstanceState == null) {
            // Posted to the view's queue, so it runs after onCreate returns; openLink's own post,
            // added after it, therefore runs second.
            binding.bottomNav.post(new MainActivityRefreshRunnable(this));
            openLink(getIntent());
        }

        this.appUpdateManager = PlayStoreUpdates.create(this);
        this.updateListener = new UpdateInstallStateListener(this, appUpdateManager);
        appUpdateManager.registerListener(updateListener);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            // Only a flexible update is started, and only when one is available. A
            // SendIntentException is printed, and no update flow follows.
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, this, UPDATE_REQUEST);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });
        // Registered last, so that no event arrives before the binding and preferences are ready.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        appUpdateManager.unregisterListener(updateListener);
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Links delivered while this activity already exists open the same way as the first one.
        openLink(intent);
    }

    public AlertSettings getPreferences() {
        return (AlertSettings) preferences.getValue();
    }

    /**
     * Shows section number mode of the bottom navigation anew (1 home, 2 video, 3 reports, 4
     * prayer times), its tabs built from the stored categories.
     */
    public void refresh(int mode) {
        // Values 2, 3 and 4 pick their own sections; any other value, including 1, shows home. For
        // example, mode 3 gives ReportsFragment, titled from menu item index 2.
        Fragment section = mode == 2 ? new VideoFragment() : mode == 3 ? new ReportsFragment()
                : mode == 4 ? new PrayerTimeFragment() : new HomeFragment();
        // commitNow puts the fragment in the container before returning, and openCategory relies
        // on that right after setSelectedItemId.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, section).commitNow();
        binding.title.setText(binding.bottomNav.getMenu().getItem(mode - 1).getTitle());
    }

    /**
     * The confirm button of the activity's dialog.
     */
    public void onDialogConfirmed() {
        finish();
    }

    /**
     * An in-app update has been downloaded and can be installed.
     */
    public void notifyUpdateDownloaded(AppUpdateManager appUpdateManager) {
        // An indefinite snackbar, anchored so it sits above the bottom bar; its action is handled
        // by AppUpdateClickListener.
        Snackbar.make(binding.coordinator, R.string.update_downloaded, Snackbar.LENGTH_INDEFINITE).setAnchorView(binding.bottomNav)
                .setAction(R.string.update_restart, new AppUpdateClickListener(appUpdateManager)).show();
    }

    /**
     * Back closes the drawer, else asks before the app closes.
     */
    @Override
    public final void onBackPressed() {
        // An open drawer takes the back press first; the exit question comes only when the drawer
        // is closed.
        if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
            binding.drawer.closeDrawer(GravityCompat.START);
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage(R.string.exit_message).create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.exit_yes), (d, which) -> new ActivityCloseAction(this, dialog).execute());
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.exit_no), (d, which) -> new DialogDismissAction(dialog).execute());
        dialog.show();
    }

    public final boolean onDrawerItemSelected(MenuItem item) {
        binding.drawer.closeDrawer(GravityCompat.START);
        int id = item.getItemId();
        // Category items carry their position as the id. Any other id that is not search,
        // bookmarks or prayer times opens the settings screen.
        if (item.getGroupId() == R.id.drawer_categories) {
            openCategory(id);
        } else {
            Class<?> screen = id == R.id.nav_search ? SearchActivity.class : id == R.id.nav_bookmarks ? FavouriteActivity.class
                    : id == R.id.nav_prayer_times ? PrayerTimeActivity.class : SettingActivity.class;
            startActivity(new Intent(this, screen));
        }
        // Returning false leaves the chosen drawer item unmarked as selected.
        return false;
    }

    /**
     * Shows the home section on the tab of the stored category at that position.
     */
    public final void openCategory(int position) {
        // Selecting the home tab runs the bottom bar's listener, which calls refresh and
        // commitNow, so the cast below finds a HomeFragment.
        if (!(getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment)) {
            binding.bottomNav.setSelectedItemId(R.id.nav_home);
        }
        HomeFragment home = (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Straight to the page, which a pager not laid out yet (a home section just shown) can
        // take; its tab follows
        ((ViewPager2) home.binding.footerGroup).setCurrentItem(position, false);
    }

    /**
     * A banner's category link (BannerViewHolder) opens that category's home tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOpenMenuEvent(OpenMenuEvent event) {
        List<Category> categories = getPreferences().getList("PREF_KEY_CATEGORY");
        // Every category whose menuId matches is opened in turn, so with duplicate ids the last
        // match's page is the one left shown; a null list opens nothing.
        for (int i = 0; categories != null && i < categories.size(); i++) {
            if (event.menuId.equals(categories.get(i).getMenuId())) {
                openCategory(i);
            }
        }
    }

    /**
     * A link handed on by IntentForwardingActivity: its article opens in the article screen, an
     * address that is no article in the app's browser, the web view of a page menu's listing, in
     * place of the section shown first.
     */
    public final void openLink(Intent intent) {
        Article article = intent.getParcelableExtra("article");
        String url = intent.getStringExtra("url-open-in-app-browser");
        // An article takes precedence over a URL when the intent carries both; an intent with
        // neither changes nothing.
        if (article != null) {
            startActivity(new Intent(this, SelnoLioActivity.class).putExtra("article", article));
        } else if (url != null) {
            // A category of type "page" wrapping the URL makes the listing show that address.
            ListingFragment page = CategoryPagerAdapter.listingOf(new Category("", null, "page", "0", null, null, null, null, url, null, 0));
            // On a fresh start this post is queued after the first-section runnable from onCreate,
            // so the page replaces that section instead of being replaced by it.
            binding.bottomNav.post(() -> getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, page).commit());
        }
    }
}
