package app.observers;

import androidx.lifecycle.Observer;

import java.util.List;

import app.listing.ListingFragment;

/**
 * ListingFragment's observer of the next page of articles (moreArticlesData).
 * The rows are added after the listing's, and each article's bookmark is looked up.
 */
public final class MoreArticlesObserver implements Observer {
    public final int kind;
    public final ListingFragment fragment;

    public MoreArticlesObserver(ListingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        if (value != null) {
            List rows = (List) value;
            int start = fragment.items.size();
            fragment.items.addAll(rows);
            fragment.mAdapter.notifyItemRangeInserted(start, rows.size());
            fragment.mAdapter.checkBookmarks(rows);
        }
    }
}
