package app.listing;

import static app.listing.ListingHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ArticleAdsListing;
import app.viewholder.AdHolder;
import app.viewholder.ArticleCardHolder;
import app.viewholder.ArticleSliderHolder;
import app.viewholder.BannerViewHolder;

import com.wellavio.sinardaily.AppTestRunner;
import com.wellavio.sinardaily.utils.NestedWebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class ListingFragmentTest {
    private final ListingHost host = new ListingHost();

    public ListingFragmentTest() throws Exception {
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private static List<Integer> types(ListingFragment fragment) {
        List<Integer> types = new ArrayList<>();
        for (Object row : fragment.items)
            types.add(((ArticleAdsListing) row).getViewType());
        return types;
    }

    @Test
    public void homepageShowsBannerSliderAdsAndArticlesThenTheNextPageOnScroll() throws Exception {
        ListingFragment fragment = host.show(host.category("homepage"));
        RecyclerView list = fragment.binding.recyclerview;
        waitFor(() -> fragment.extraItems.size() == 5 && list.findViewHolderForAdapterPosition(3) != null);
        // the first page (20 articles): banner, the special slider, ads before every four articles
        assertEquals(List.of(1, 2, 7, 4, 4, 4, 4, 7, 4, 4, 4, 4, 7, 4, 4, 4, 4, 7, 4, 4, 4, 4, 7, 4, 4, 4, 4, 7), types(fragment));
        assertEquals("Flood relief centres open in three states", ((ArticleAdsListing) fragment.items.get(3)).article.getPostTitle());
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof BannerViewHolder);
        assertTrue(list.findViewHolderForAdapterPosition(1) instanceof ArticleSliderHolder);
        // no ad fills: the ad row stays collapsed
        assertEquals(View.GONE, ((AdHolder) list.findViewHolderForAdapterPosition(2)).adView.getVisibility());
        ArticleCardHolder card = (ArticleCardHolder) list.findViewHolderForAdapterPosition(3);
        assertEquals("Flood relief centres open in three states", card.binding.title.getText().toString());

        list.scrollToPosition(fragment.items.size() - 1);
        waitFor(() -> fragment.items.size() > 28);
        // the second page: the 20 older articles, ads at its 3rd, 8th, 13th, 18th and 23rd rows; no page after it
        assertEquals(53, fragment.items.size());
        assertEquals("Blood donation drive beats its target", ((ArticleAdsListing) fragment.items.get(52)).article.getPostTitle());
        assertEquals(7, (int) types(fragment).get(30));
        assertEquals(false, fragment.canLoadMore);
    }

    @Test
    public void categoryShowsItsNextPageOnScroll() throws Exception {
        ListingFragment fragment = host.show(host.category("nation"));
        waitFor(() -> !fragment.items.isEmpty());
        // Nation's 21 articles: a first page of 20 (the slider, 16 articles, 5 ads), then the oldest
        fragment.binding.recyclerview.scrollToPosition(fragment.items.size() - 1);
        waitFor(() -> fragment.items.size() > 22);
        assertEquals("Blood donation drive beats its target", ((ArticleAdsListing) fragment.items.get(22)).article.getPostTitle());
    }

    @Test
    public void pageMenuLoadsItsUrlInTheWebView() throws Exception {
        ListingFragment fragment = host.show(host.category("about-us"));
        waitFor(() -> shadowOf(fragment.binding.webview).getLastLoadedUrl() != null);
        assertEquals("https://newsportal.example/about-us", shadowOf(fragment.binding.webview).getLastLoadedUrl());
        assertEquals(View.VISIBLE, fragment.binding.swipeContainerWebview.getVisibility());
        assertEquals(View.GONE, fragment.binding.swipeContainerRecyclerview.getVisibility());

        // pulled down, as the page's parent hands the events on (the host's WebView itself takes none): by less than the
        // refresh distance (64 dp) it refreshes nothing, by more it refreshes
        waitFor(() -> fragment.binding.swipeContainerWebview.getHeight() > 0);
        pullDown(fragment.binding.webview, 60);
        assertFalse(fragment.binding.swipeContainerWebview.isRefreshing());
        pullDown(fragment.binding.webview, 100);
        assertTrue(fragment.binding.swipeContainerWebview.isRefreshing());
    }

    /** A finger down on the page, moved down by this many pixels in steps of 20, then lifted. */
    private static void pullDown(NestedWebView page, int by) {
        long at = SystemClock.uptimeMillis();
        page.onTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 20; y <= by; y += 20)
            page.onTouchEvent(MotionEvent.obtain(at, at + y, MotionEvent.ACTION_MOVE, 100, 100 + y, 0));
        page.onTouchEvent(MotionEvent.obtain(at, at + by + 20, MotionEvent.ACTION_UP, 100, 100 + by, 0));
    }
}
