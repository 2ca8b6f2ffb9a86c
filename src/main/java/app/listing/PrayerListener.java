package app.listing;

/**
 * Implemented by the fragment component, for a Hilt fragment that nothing here injects.
 */
public interface PrayerListener {
}
