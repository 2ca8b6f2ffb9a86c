package app.observers;

import androidx.lifecycle.Observer;

/**
 * ListingFragment's observer of the next page of articles (moreArticlesData). target is the fragment.
 */
public final class MoreArticlesObserver implements Observer {
    public final int kind;
    public final Object target;

    public MoreArticlesObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
    }
}
