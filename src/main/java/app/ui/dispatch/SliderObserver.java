package app.ui.dispatch;

import androidx.lifecycle.Observer;

/**
 * ListingFragment's observer of the special slider's articles (sliderArticlesData). target is the fragment.
 */
public final class SliderObserver implements Observer {
    public final int kind;
    public final Object target;

    public SliderObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
    }
}
