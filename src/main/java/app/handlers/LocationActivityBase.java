package app.handlers;

import components.ComponentHolder;
import dagger.hilt.android.internal.managers.a_2;
import factories.ViewModelFactories;
import ui.CompatActivity;

/**
 * Base class of LocationActivity that holds its Hilt component.
 */
public abstract class LocationActivityBase extends CompatActivity
        implements ComponentHolder {

    // component manager for this activity, created on first use
    public volatile a_2 componentManager;

    /**
     * Dedicated lock used only to create componentManager.
     */
    public final Object componentLock = new Object();

    public boolean injected = false;

    public LocationActivityBase() {
        // Injection runs when the context first becomes available.
        addContextAvailableListener(new LocationActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation. volatile lets other threads see a fully built manager, and the
        // inner null check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new a_2(this);
                }
            }
        }
        return componentManager.f();
    }

    @Override
    public final androidx.lifecycle.k0_2.b_2 defaultViewModelFactory() {
        return ViewModelFactories.forActivity(this,super.defaultViewModelFactory());
    }
}
