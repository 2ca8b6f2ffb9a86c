package ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.model.Category;

import java.util.List;

/**
 * One page per category. The list is held by reference, so any change to it needs a matching
 * notify call.
 */
public final class CategoryPagerAdapter extends FragmentStateAdapter {
    public final List<Category> categoryList;

    public CategoryPagerAdapter(Fragment fragment, List<Category> list) {
        super(fragment);
        qa.Intrinsics.checkNotNullParameter(fragment, "fragment");
        qa.Intrinsics.checkNotNullParameter(list, "categoryList");
        this.categoryList = list;
    }

    @Override
    public final int getItemCount() {
        return this.categoryList.size();
    }
}
