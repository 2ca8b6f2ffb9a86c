/*
 * Abstract base listing every interface the fragment-level component implements: the injector and
 * listener interfaces from the listing package, plus Hilt's fragment ViewModel entry point and
 * fragment component markers.
 */
package app.di;

import app.listing.CategoryListener;
import app.listing.ContentChangeListener;
import app.listing.FragmentInjector;
import app.listing.ListingInjector;
import app.listing.PrayerListener;
import app.listing.UpdateListener;

public abstract class FragmentComponentBase implements FragmentInjector,
         ListingInjector,
         PrayerListener,
        ContentChangeListener,
         CategoryListener,
        UpdateListener,
         dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
         dagger.hilt.android.components.FragmentComponent,
         dagger.hilt.internal.GeneratedComponent {
}
