/*
 * Drives MainActivity with categories stored the way the splash screen stores them, against a
 * backend that BackendRule starts and stops around each test. The tests cover moving between tabs
 * and sections from the drawer, the bottom navigation and events, and the exit confirmation. They
 * also cover rebuilding the screen through recreate(), an in-app update that finishes downloading,
 * and links opened through IntentForwardingActivity. section() reads the fragment in
 * fragment_container. listing() finds the home section's loaded listing for BackendRule.until to
 * poll. forward() and openedFrom() follow a link from one activity to the next.
 */
package com.wellavio.sinardaily.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.listing.HomeFragment;
import app.listing.ListingFragment;
import app.listing.PrayerTimeFragment;
import app.listing.ReportsFragment;
import app.listing.VideoFragment;
import app.model.Article;
import app.viewholder.ArticleSliderHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.wellavio.sinardaily.AppTestRunner;
import com.wellavio.sinardaily.BackendRule;
import com.wellavio.sinardaily.R;
import com.wellavio.sinardaily.SinarDailyApp;
import events.OpenMenuEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.PlayStoreUpdates;

@RunWith(AppTestRunner.class)
public class MainActivityTest {
    /**
     * Three menu entries: a custom Home entry and the Nation and Business categories. Business's
     * menu_id "6" is the id that OpenMenuEvent uses below.
     */
    private static final String CATEGORIES = "[{\"menu_id\":\"1\",\"menu_type\":\"custom\",\"menu_sub_count\":\"0\",\"cat_id\":\"0\",\"title\":\"Home\",\"api\":\"posts\"},"
            + "{\"menu_id\":\"2\",\"menu_type\":\"category\",\"menu_sub_count\":\"0\",\"cat_id\":\"10\",\"title\":\"Nation\",\"api\":\"posts\"},"
            + "{\"menu_id\":\"6\",\"menu_type\":\"category\",\"menu_sub_count\":\"0\",\"cat_id\":\"14\",\"title\":\"Business\",\"api\":\"posts\"}]";
    /**
     * Starts the backend before each test and clears sinardaily.baseUrl after it.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Whatever fragment fills the container at the time, which changes with the bottom navigation.
     */
    private static Fragment section(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void showsStoredCategoriesAsTabsSwitchesSectionsAndAsksBeforeClosing() {
        // What the splash stores
        SinarDailyApp.preferences.putString("PREF_KEY_CATEGORY", CATEGORIES);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the posted work that builds the tabs from the stored entries.
        shadowOf(getMainLooper()).idle();

        TabLayout tabs = (TabLayout) ((HomeFragment) section(activity)).binding.contentGroup;
        // One tab per stored entry, in stored order.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Business", tabs.getTabAt(2).getText());
        assertEquals("Home", activity.binding.title.getText().toString());
        // A category in the drawer, and a banner's category link, open its tab
        activity.binding.navigationView.getMenu().performIdentifierAction(1, 0);
        assertEquals(1, tabs.getSelectedTabPosition());
        EventBus.getDefault().post(new OpenMenuEvent(activity, "6"));
        // The event is handled before this check with no looper pass, selecting Business, the
        // entry whose menu_id is "6".
        assertEquals(2, tabs.getSelectedTabPosition());

        // Each bottom item replaces the fragment in the container with that section's own
        // fragment.
        activity.binding.bottomNav.setSelectedItemId(R.id.nav_video);
        assertTrue(section(activity) instanceof VideoFragment);
        activity.binding.bottomNav.setSelectedItemId(R.id.nav_reports);
        assertTrue(section(activity) instanceof ReportsFragment);
        activity.binding.bottomNav.setSelectedItemId(R.id.nav_prayer);
        assertTrue(section(activity) instanceof PrayerTimeFragment);
        assertEquals("Prayer Times", activity.binding.title.getText().toString());
        // A category chosen from another section opens the home section on its page
        activity.binding.navigationView.getMenu().performIdentifierAction(2, 0);
        // The switch back to the home section and its tab selection need a looper pass.
        shadowOf(getMainLooper()).idle();
        HomeFragment home = (HomeFragment) section(activity);
        assertEquals(2, ((TabLayout) home.binding.contentGroup).getSelectedTabPosition());
        // The pager's adapter tags each page "f" plus its position, and a resumed page 2 means
        // that page is the one on screen.
        assertTrue(home.getChildFragmentManager().findFragmentByTag("f2").isResumed());
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_bookmarks, 0);
        // The bookmarks item starts FavouriteActivity rather than swapping the section.
        assertEquals(FavouriteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.binding.avatar.performClick();
        assertEquals(SocialLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Back only asks for confirmation; the activity keeps running until the positive button is
        // pressed.
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rebuiltScreenShowsItsTitleAndListing() throws Exception {
        // Every entry ends with the same api field, so this replace gives all three entries the
        // homepage slug. The slider setting makes the listing's first row a slider.
        SinarDailyApp.preferences.putString("PREF_KEY_CATEGORY", CATEGORIES.replace("\"api\":\"posts\"}", "\"api\":\"posts\",\"slug\":\"homepage\"}"));
        SinarDailyApp.preferences.putString("special_slider_api", "/slider");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for a loaded listing, so the rebuild starts from a loaded screen.
        BackendRule.until(() -> listing(controller.get()));
        controller.recreate();
        shadowOf(getMainLooper()).idle();
        // recreate() replaces the activity instance, so the new one is read from the controller
        // only after it.
        MainActivity activity = controller.get();
        assertEquals("Home", activity.binding.title.getText().toString());
        ListingFragment listing = BackendRule.until(() -> listing(activity));
        // Position 0 is the slider row, and it must have pages once the listing has loaded.
        ArticleSliderHolder slider = (ArticleSliderHolder) listing.binding.recyclerview.findViewHolderForAdapterPosition(0);
        assertTrue(slider.binding.viewpagerSlider.getChildCount() > 0);
    }

    /** The home section's first listing once it has loaded and shows its articles, else null. */
    private static ListingFragment listing(MainActivity activity) {
        Fragment home = section(activity);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            // binding is null until the fragment's view exists. A hidden loading animation and
            // more than three laid-out rows mark a listing that has loaded; until then this
            // returns null, which until keeps polling.
            if (f instanceof ListingFragment listing && listing.binding != null
                    && listing.binding.lottieLoading.getVisibility() == View.GONE && listing.binding.recyclerview.getChildCount() > 3)
                return listing;
        }
        return null;
    }

    @Test
    public void downloadedUpdateOffersARestart() {
        FakeAppUpdateManager store = PlayStoreUpdates.create(RuntimeEnvironment.getApplication());
        store.setUpdateAvailable(2);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // The activity asks about the update as soon as it starts.
        assertTrue(store.isConfirmationDialogVisible());
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        // Delivers the completed download to the activity, which then shows the restart offer.
        shadowOf(getMainLooper()).idle();
        View restart = activity.binding.coordinator.findViewById(com.google.android.material.R.id.snackbar_action);
        // The offer shows above the bottom navigation
        View offer = (View) restart.getParent().getParent();
        int[] offerAt = new int[2];
        int[] navigationAt = new int[2];
        offer.getLocationInWindow(offerAt);
        activity.binding.bottomNav.getLocationInWindow(navigationAt);
        // The offer's bottom edge must be at or above the navigation's top. For example, an offer
        // at y = 1500 with a height of 150 needs the navigation to start at y = 1650 or lower.
        assertTrue(offerAt[1] + offer.getHeight() <= navigationAt[1]);
        restart.performClick();
        // Pressing restart makes the update manager show its install screen.
        assertTrue(store.isInstallSplashScreenVisible());
    }

    /** Opens the link as Android does, and gives the screen it is handed on to. */
    private static Intent forward(String url) throws InterruptedException {
        IntentForwardingActivity activity = Robolectric.buildActivity(IntentForwardingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get();
        // Idles the looper and sleeps until the forwarding activity starts something, for 30 s at
        // most, so the background lookup has time to finish.
        for (long end = System.currentTimeMillis() + 30000; shadowOf(activity).peekNextStartedActivity() == null
                && System.currentTimeMillis() < end; shadowOf(getMainLooper()).idle()) {
            Thread.sleep(50);
        }
        // The forwarding activity closes itself once it hands the link on.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent openedFrom(Intent main) {
        // Builds MainActivity with the forwarded intent and returns whatever it starts right away.
        return shadowOf(Robolectric.buildActivity(MainActivity.class, main).setup().get()).getNextStartedActivity();
    }

    @Test
    public void linkToAnArticleOpensItAndAnyOtherLinkTheAppsBrowser() throws Exception {
        SinarDailyApp.preferences.putString("PREF_KEY_CATEGORY", CATEGORIES);
        Intent main = forward("https://newsportal.example/news/flood-relief-centres-open/");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Intent article = openedFrom(main);
        assertEquals(SelnoLioActivity.class.getName(), article.getComponent().getClassName());
        // The article arrives as a parcel in the intent, with the id the backend gives for that
        // link.
        assertEquals(101, ((Article) article.getParcelableExtra("article")).getId());

        // Any other address shows in the main screen, in the web view of a page listing
        MainActivity browser = Robolectric.buildActivity(MainActivity.class, forward("https://newsportal.example/about-us")).setup().get();
        shadowOf(getMainLooper()).idle();
        // The link opens inside this screen, so no other activity is started.
        assertNull(shadowOf(browser).getNextStartedActivity());
        ListingFragment page = (ListingFragment) section(browser);
        assertEquals("https://newsportal.example/about-us", shadowOf(page.binding.webview).getLastLoadedUrl());
    }

    @Test
    public void linkWithTheBackendDownGoesToTheSplash() throws Exception {
        // Overrides the rule's backend address with one that does not answer, so the link cannot
        // be looked up; the rule still clears the property afterwards.
        System.setProperty("sinardaily.baseUrl", "http://localhost:1/");
        assertEquals(SplashActivity.class.getName(), forward("https://newsportal.example/news/x").getComponent().getClassName());
    }
}
