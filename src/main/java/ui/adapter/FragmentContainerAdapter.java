package ui.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.f0_2;

import app.listing.PageItem;

import java.util.List;

import qa.Intrinsics;

/**
 * fragments must be assigned before getCount is called; otherwise an uninitialized-property
 * exception is thrown.
 */
public final class FragmentContainerAdapter extends f0_2 {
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
        // With four or more pages the count is Integer.MAX_VALUE, so positions can exceed the list
        // size. Below four, the real size is returned.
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
}
