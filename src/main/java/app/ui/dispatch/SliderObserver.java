package app.ui.dispatch;

import androidx.lifecycle.Observer;

import java.util.List;

import app.listing.ListingFragment;
import app.model.ArticleAdsListing;

/**
 * ListingFragment's observer of the special slider's articles (sliderArticlesData).
 * The articles are kept in the fragment's extraItems, which the homepage's slider row (type 2)
 * shows; that row is redrawn in place.
 */
public final class SliderObserver implements Observer {
    public final int kind;
    public final ListingFragment fragment;

    public SliderObserver(ListingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        fragment.extraItems.clear();
        fragment.extraItems.addAll((List) value);
        for (int i = 0; i < fragment.items.size(); i++) {
            if (((ArticleAdsListing) fragment.items.get(i)).getViewType() == 2) {
                // The payload keeps the same holder (no change animation with a second pager).
                fragment.mAdapter.notifyItemChanged(i, "slider");
            }
        }
    }
}
