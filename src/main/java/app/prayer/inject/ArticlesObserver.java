package app.prayer.inject;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import app.listing.ListingFragment;
import binding.FragmentListingBinding;

/**
 * ListingFragment's observer of the first page of articles (articlesData).
 * The rows replace the listing's, the loading animation and the refresh spinner stop, and each
 * article's bookmark is looked up.
 */
public final class ArticlesObserver implements Observer {
    public final int kind;
    public final ListingFragment fragment;

    public ArticlesObserver(ListingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        FragmentListingBinding binding = fragment.binding;
        if (binding != null) {
            binding.lottieLoading.setVisibility(View.GONE);
            binding.swipeContainerRecyclerview.setRefreshing(false);
        }
        fragment.items.clear();
        // null (no answer) leaves the listing empty
        if (value != null) {
            fragment.items.addAll((List) value);
            fragment.mAdapter.checkBookmarks((List) value);
        }
        fragment.mAdapter.notifyDataSetChanged();
    }
}
