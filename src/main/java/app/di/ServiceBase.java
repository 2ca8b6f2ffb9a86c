package app.di;

import app.listing.CategoryListener;
import app.listing.ContentChangeListener;
import app.listing.FragmentInjector;
import app.listing.ListingListener;
import app.listing.PrayerListener;
import app.listing.UpdateListener;

/**
 * Declares the listener and injector interfaces and has no members of its own.
 */
public abstract class ServiceBase implements FragmentInjector,
         ListingListener,
         PrayerListener,
        ContentChangeListener,
         CategoryListener,
        UpdateListener,
         ca.a_2.b_2,
         ea.a_2 {
}
