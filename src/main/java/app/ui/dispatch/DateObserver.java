package app.ui.dispatch;

import androidx.lifecycle.Observer;

import app.listing.ListingFragment;

/**
 * ListingFragment's observer of the next-page token (dateData). target is the fragment. A token
 * lets scrolling load the page after it; an empty one (the last page) stops paging.
 */
public final class DateObserver implements Observer {
    public final int kind;
    public final Object target;

    public DateObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        ListingFragment fragment = (ListingFragment) target;
        fragment.mNextPost = (String) value;
        fragment.canLoadMore = value != null && !((String) value).isEmpty();
    }
}
