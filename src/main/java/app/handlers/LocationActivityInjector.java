/*
 * Listener that performs the one-time Hilt injection of LocationActivity when its context becomes
 * available. It casts the base's generated component to ListingEntryPoint and calls injectListing.
 */
package app.handlers;

import com.wellavio.sinardaily.activity.LocationActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects LocationActivity the first time it is called.
 */
public final class LocationActivityInjector implements OnContextAvailableListener {

    public final LocationActivityBase activity;

    public LocationActivityInjector(LocationActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        LocationActivityBase base = activity;
        // The flag is set before injecting, so any later onContextAvailable call returns without
        // touching the component again.
        if (!base.injected) {
            base.injected = true;
            ListingEntryPoint entryPoint = (ListingEntryPoint) base.generatedComponent();
            LocationActivity locationActivity = (LocationActivity) base;
            entryPoint.injectListing();
        }
    }
}
