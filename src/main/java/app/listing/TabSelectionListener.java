/*
 * Tab listener that logs the selected category's title as a screen view through ScreenTracker,
 * using the owning fragment's context.
 */
package app.listing;

import analytics.ScreenTracker;
import app.model.Category;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final ListingFragment fragment;
    public final List<Category> categories;

    public TabSelectionListener(List<Category> categories, ListingFragment fragment) {
        this.categories = categories;
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            // The position indexes categories directly, so a position past the end of the list
            // throws IndexOutOfBoundsException, and requireContext() throws if the fragment is
            // detached.
            int position = tab.getPosition();
            String title = this.categories.get(position).getTitle();
            if (title != null) {
                ScreenTracker.logScreenView(title, this.fragment.requireContext());
            }
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
