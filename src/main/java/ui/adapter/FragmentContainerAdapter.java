/*
 * Pager adapter over a list of PageItem pages. Once the list holds four or more pages, it reports
 * Integer.MAX_VALUE pages and maps each position back onto the list by remainder. The list must be
 * assigned before the pager first asks for a count.
 */
package ui.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.listing.PageItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentContainerAdapter extends FragmentStatePagerAdapter {
    /**
     * Until this is assigned, getCount throws an uninitialized-property error.
     */
    public List<PageItem> fragments;

    public FragmentContainerAdapter(FragmentManager fm) {
        super(fm);
        Intrinsics.checkNotNullParameter(fm, "fm");
    }

    @Override
    public final int getCount() {
        List<PageItem> list = this.fragments;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentContainer");
            throw null;
        }
        // With 4 pages the count is Integer.MAX_VALUE; with 3 it is just 3.
        if (!(list.size() < 4)) {
            return Integer.MAX_VALUE;
        }
        List<PageItem> list2 = this.fragments;
        if (list2 != null) {
            return list2.size();
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragmentContainer");
        throw null;
    }

    /**
     * Past the last page of the endless slider, the pages repeat from the first.
     */
    @Override
    public final Fragment getItem(int position) {
        // Position 5 over four pages gives page 1. Below four pages, positions never reach the
        // size, so the remainder equals the position.
        return this.fragments.get(position % this.fragments.size());
    }
}
