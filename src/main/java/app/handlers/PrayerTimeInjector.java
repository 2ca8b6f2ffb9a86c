package app.handlers;

import com.wellavio.sinardaily.activity.PrayerTimeActivity;

import callbacks.ContextAvailableListener;

/**
 * Injects PrayerTimeActivity the first time it is called.
 */
public final class PrayerTimeInjector implements ContextAvailableListener {

    public final PrayerTimeActivityBase activity;

    public PrayerTimeInjector(PrayerTimeActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void inject() {
        PrayerTimeActivityBase base = activity;
        // The flag is set before onInjected, so only the first call injects.
        if (!base.injected) {
            base.injected = true;
            PrayerTimeEntryPoint entryPoint = (PrayerTimeEntryPoint) base.generatedComponent();
            // Throws ClassCastException unless this base is a PrayerTimeActivity.
            PrayerTimeActivity prayerTimeActivity = (PrayerTimeActivity) base;
            entryPoint.onInjected();
        }
    }
}
