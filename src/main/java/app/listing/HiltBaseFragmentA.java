/*
 * Base fragment that builds a Hilt fragment component lazily and injects the subclass once on
 * attach. Both onAttach overloads first create the context wrapper, then fetch the component
 * through generatedComponent(), cast it to FragmentInjector and call inject(). getContext() and
 * the layout inflater hand out wrapped contexts instead of the raw host context. The wrapper, the
 * component manager and the injected flag are never reset for the life of the instance.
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

public abstract class HiltBaseFragmentA extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked null check in generatedComponent() only sees a manager that
     * another thread has fully published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject() runs and never cleared, so each instance is injected at most once even
     * if both onAttach overloads run.
     */
    public boolean injected = false;
    /**
     * Taken from the FragmentGetContextFix flag when the wrapper is made; while true, getContext()
     * keeps returning the wrapper even after the host context is gone.
     */
    public boolean isActivityContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check under componentLock stops two racing threads
        // from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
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

        // The clone carries a wrapper built from this inflater and this fragment, so views
        // inflated through it get the fragment-scoped context rather than the plain host one.
        return cachedLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(cachedLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach the base context is null, and null is returned unless the
        // fix flag was off when the wrapper was built, in which case the old wrapper comes back.
        if (super.getContext() == null && !isActivityContext) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        // Only the first call builds the wrapper, so it stays bound to the context seen at that
        // time, and later calls change nothing.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach is allowed only to the activity the existing wrapper resolves to; an
        // instance re-attached to a recreated activity fails here with the message below.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context!"
                        + " Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag is raised before the call, so a repeat attach skips injection.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject();
        }
    }
}
