/*
 * Bookmarks the first two rows of the Business listing, then checks that FavouriteActivity lists
 * them newest first. Removing one entry there reloads the listing with only the other row marked,
 * and tapping the remaining entry opens the article screen with that article. ListingHost supplies
 * the backend, the stored settings and the listing hosted in a MainActivity, and its waitFor
 * drives the main looper between the checks.
 */
package com.wellavio.sinardaily.activity;

import static app.listing.ListingHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listing.ListingFragment;
import app.listing.ListingHost;
import app.model.Article;
import app.model.ArticleAdsListing;
import app.viewholder.ArticleCardHolder;
import app.viewholder.FavouriteListHolder;

import com.wellavio.sinardaily.AppTestRunner;
import com.wellavio.sinardaily.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class FavouriteActivityTest {
    /**
     * Built before each test method runs, so each test gets a fresh backend, fresh settings and
     * its own database; tearDown stops them.
     */
    private final ListingHost host = new ListingHost();

    public FavouriteActivityTest() throws Exception {
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private static ArticleAdsListing row(ListingFragment listing, int position) {
        return (ArticleAdsListing) listing.items.get(position);
    }

    @Test
    public void articlesBookmarkedInAListingAreListedRemovedAndOpened() throws Exception {
        // Business: four articles, an ad after the second
        ListingFragment listing = host.show(host.category("business"));
        RecyclerView rows = listing.binding.recyclerview;
        // Both article rows have to be bound before their bookmark icons can be clicked.
        waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        for (int position = 0; position < 2; position++) {
            ArticleCardHolder card = (ArticleCardHolder) rows.findViewHolderForAdapterPosition(position);
            card.binding.bookmarkIcon.performClick();
            // After the click the icon shows the filled bookmark drawable.
            assertEquals(R.drawable.ic_baseline_bookmark_24, shadowOf(card.binding.bookmarkIcon.getDrawable()).getCreatedFromResId());
        }

        // Built only after both bookmarks are stored, so its first load already has two entries.
        FavouriteActivity bookmarks = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        RecyclerView list = bookmarks.binding.list;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        // newest first, from favourite_tbl
        Article newest = row(listing, 1).article;
        FavouriteListHolder first = (FavouriteListHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(newest.getPostTitle(), first.binding.bookmarks.getText().toString());
        assertEquals(View.GONE, bookmarks.binding.emptyText.getVisibility());

        // Removes the newest bookmark, which is row 1's article, leaving row 0's.
        first.binding.bookmarkContainer.performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        // the listing reloads (RefreshFavouritesEvent) and marks only the bookmark left
        waitFor(() -> listing.items.size() == 5 && row(listing, 0).bookmarked);
        // Row 1 is no longer marked after the reload.
        assertFalse(row(listing, 1).bookmarked);

        ((FavouriteListHolder) list.findViewHolderForAdapterPosition(0)).binding.card.performClick();
        // The card click starts the article screen with the remaining bookmark.
        Intent opened = shadowOf(bookmarks).getNextStartedActivity();
        assertEquals(SelnoLioActivity.class.getName(), opened.getComponent().getClassName());
        // Compares the article passed in the intent with the article of the listing row that is
        // still bookmarked.
        assertEquals(row(listing, 0).article, opened.getParcelableExtra("article"));
    }
}
