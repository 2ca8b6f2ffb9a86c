package app.prayer.inject;

import androidx.lifecycle.Observer;

/**
 * ListingFragment's observer of the first page of articles (articlesData). target is the fragment.
 */
public final class ArticlesObserver implements Observer {
    public final int kind;
    public final Object target;

    public ArticlesObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
    }
}
