/*
 * ViewPager2 adapter that gives one page per category in the supplied list. Each page is a
 * ListingFragment that receives its category as a parcelable "category" argument.
 */
package ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.listing.ListingFragment;
import app.model.Category;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryPagerAdapter extends FragmentStateAdapter {
    public final List<Category> categoryList;

    public CategoryPagerAdapter(Fragment fragment, List<Category> list) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(list, "categoryList");
        // The field holds the caller's list object, so the page count and the pages follow that
        // list as it is when queried.
        this.categoryList = list;
    }

    @Override
    public final int getItemCount() {
        return this.categoryList.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        // The position indexes the list directly, so position 0 shows the first category. A fresh
        // fragment is built on each call.
        return listingOf(this.categoryList.get(position));
    }

    /**
     * The page of one category: a listing of it, given as its "category" argument.
     */
    public static ListingFragment listingOf(Category category) {
        ListingFragment fragment = new ListingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("category", category);
        fragment.setArguments(bundle);
        return fragment;
    }
}
