package app.handlers;

/**
 * Implemented by the component that injects LocationActivity.
 */
public interface ListingEntryPoint {

    /**
     * Called once per activity by LocationActivityInjector, the first time the component is obtained.
     */
    void injectListing();
}
