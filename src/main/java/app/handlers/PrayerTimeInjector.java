/*
 * Listener that performs the one-time Hilt injection of PrayerTimeActivity. It casts the base's
 * generated component to PrayerEntryPoint and calls injectPrayer.
 */
package app.handlers;

import com.wellavio.sinardaily.activity.PrayerTimeActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects PrayerTimeActivity the first time it is called.
 */
public final class PrayerTimeInjector implements OnContextAvailableListener {

    public final PrayerTimeActivityBase activity;

    public PrayerTimeInjector(PrayerTimeActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        PrayerTimeActivityBase base = activity;
        // Setting the flag first means later onContextAvailable calls return immediately, even if
        // this one fails partway.
        if (!base.injected) {
            base.injected = true;
            PrayerEntryPoint entryPoint = (PrayerEntryPoint) base.generatedComponent();
            PrayerTimeActivity prayerTimeActivity = (PrayerTimeActivity) base;
            entryPoint.injectPrayer();
        }
    }
}
