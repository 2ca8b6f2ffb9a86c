package app.handlers;

/**
 * Implemented by the component that injects PrayerTimeActivity.
 */
public interface PrayerEntryPoint {

    /**
     * Called once per activity by PrayerTimeInjector, the first time the component is obtained.
     */
    void injectPrayer();
}
