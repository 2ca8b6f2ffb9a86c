/*
 * Single-method contract that HiltBaseFragmentA casts its component to and invokes once.
 */
package app.listing;

public interface FragmentInjector {
    void inject();
}
