package app.listing;

/**
 * Implemented by the fragment component. HiltBaseFragmentB calls inject() once, on first attach.
 */
public interface ListingInjector {
    void inject();
}
