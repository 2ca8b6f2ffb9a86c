/*
 * Base fragment that creates its Hilt fragment component on demand and injects the subclass once
 * when it is attached. Each onAttach overload builds the context wrapper first, then fetches the
 * component via generatedComponent(), casts it to ListingInjector and calls inject(). getContext()
 * and the layout inflater expose the wrapped context. The wrapper, the manager and the injected
 * flag are never reset while the instance lives.
 */
package app.listing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragmentB extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that readers outside componentLock see a manager only once it is fully
     * constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Raised before inject() is called and never cleared, so repeated attaches inject at most
     * once.
     */
    public boolean injected = false;
    /**
     * Captured from FragmentGetContextFix when the wrapper is built; while true, getContext()
     * returns the existing wrapper even with no host context.
     */
    public boolean isActivityContext;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so that two threads racing past the first check still
                // create only one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Make onGetLayoutInflater() inject-aware.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cachedLayoutInflater = super.onGetLayoutInflater(savedInstanceState);

        // The clone carries a wrapper built from this inflater and this fragment, so inflated
        // views see the fragment-scoped context.
        return cachedLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(cachedLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Null comes back while the fragment is unattached, unless the fix flag was off when the
        // wrapper was made.
        if (super.getContext() == null && !isActivityContext) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        // Built once, from whatever context is present at the first call; later calls leave it
        // untouched.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching is allowed only to the activity the existing wrapper resolves to; a
        // different activity fails with the message below.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ListingInjector) generatedComponent()).inject();
        }
    }

    /**
     * Not final, unlike the other overrides here, so a subclass may override it and must call
     * super to keep the wrapper and the one-time injection.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ListingInjector) generatedComponent()).inject();
        }
    }
}
