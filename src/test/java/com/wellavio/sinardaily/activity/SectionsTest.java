/*
 * Opens the video and reports sections from the bottom navigation and reads what each one shows.
 * The splash runs first, and MainActivity is built from the intent it starts, so the categories
 * the splash stored decide which tabs appear. shown collects the tab titles in order, then waits
 * for the first tab's ListingFragment and its items. It adds only rows that carry an article, so
 * other rows in the listing are left out.
 */
package com.wellavio.sinardaily.activity;

import static com.wellavio.sinardaily.BackendRule.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import app.listing.ListingFragment;
import app.model.ArticleAdsListing;
import com.google.android.material.tabs.TabLayout;
import com.wellavio.sinardaily.AppTestRunner;
import com.wellavio.sinardaily.BackendRule;
import com.wellavio.sinardaily.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class SectionsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The section's tab titles, then the articles its first tab lists. */
    private static List<String> shown(MainActivity main, int item) throws InterruptedException {
        main.binding.bottomNav.setSelectedItemId(item);
        // The section fragment replaced in fragment_container by the nav selection is read
        // straight away, with no wait.
        Fragment section = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        TabLayout tabs = section.requireView().findViewById(R.id.tab_main);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++)
            shown.add(tabs.getTabAt(i).getText().toString());
        // "f0" is the tag ViewPager2's FragmentStateAdapter gives position 0. until waits until
        // the fragment exists and returns it.
        ListingFragment first = until(() -> (ListingFragment) section.getChildFragmentManager().findFragmentByTag("f0"));
        until(() -> !first.items.isEmpty());
        for (Object row : first.items)
            if (((ArticleAdsListing) row).article != null)
                shown.add(((ArticleAdsListing) row).article.getPostTitle());
        return shown;
    }

    @Test
    public void videoAndReportsShowATabPerCategoryTheSplashStoredAndTheFirstOnesArticles() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // MainActivity is built only after the splash finishes, so the intent it starts and the
        // categories it stores are ready.
        until(splash::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        assertEquals(List.of("News Clips", "Interviews", "Morning briefing: the day's top stories",
                "Floodwaters recede in the east coast", "Inside the new rail control centre"), shown(main, R.id.nav_video));
        assertEquals(List.of("Special Reports", "Investigations", "Where the river water goes", "The cost of a daily commute"),
                shown(main, R.id.nav_reports));
    }
}
