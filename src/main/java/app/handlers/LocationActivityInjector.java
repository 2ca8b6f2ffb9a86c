package app.handlers;

import com.wellavio.sinardaily.activity.LocationActivity;

import callbacks.ContextAvailableListener;

/**
 * Injects LocationActivity the first time it is called.
 */
public final class LocationActivityInjector implements ContextAvailableListener {

    public final LocationActivityBase activity;

    public LocationActivityInjector(LocationActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void inject() {
        LocationActivityBase base = activity;
        // The flag is set before onInjected runs, so a repeated or re-entrant call does nothing.
        if (!base.injected) {
            base.injected = true;
            LocationEntryPoint entryPoint = (LocationEntryPoint) base.generatedComponent();
            // Throws ClassCastException unless the activity is a LocationActivity.
            LocationActivity locationActivity = (LocationActivity) base;
            entryPoint.onInjected();
        }
    }
}
