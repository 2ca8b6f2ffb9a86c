package app.ui.dispatch;

import androidx.lifecycle.Observer;

/**
 * ListingFragment's observer of the next-page token (dateData). target is the fragment.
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
    }
}
