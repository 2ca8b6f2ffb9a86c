package app.ui.dispatch;

import androidx.lifecycle.Observer;

import app.listing.ListingFragment;

/**
 * ListingFragment's observer of the next-page token (dateData). A token lets scrolling load the
 * page after it; an empty one (the last page) stops paging.
 */
public final class DateObserver implements Observer {
    public final int kind;
    public final ListingFragment fragment;

    public DateObserver(ListingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        fragment.mNextPost = (String) value;
        fragment.canLoadMore = value != null && !((String) value).isEmpty();
    }
}
