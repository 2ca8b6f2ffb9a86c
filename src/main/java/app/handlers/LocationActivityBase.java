/*
 * Gives LocationActivity a Hilt activity component that is created lazily, and registers
 * LocationActivityInjector so the activity is injected once its context becomes available. The
 * injector calls generatedComponent, which builds the ActivityComponentManager under
 * double-checked locking. getDefaultViewModelProviderFactory wraps AppCompat's default factory
 * with Hilt's activity factory.
 */
package app.handlers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base class of LocationActivity that holds its Hilt component.
 */
public abstract class LocationActivityBase extends AppCompatActivity
        implements GeneratedComponentManager<Object> {

    // component manager for this activity, created on first use
    public volatile ActivityComponentManager componentManager;

    /**
     * Guards the one-time creation of componentManager. Because that field is volatile, later
     * calls can skip the lock once it is set.
     */
    public final Object componentLock = new Object();

    /**
     * Read and set only by LocationActivityInjector, so injection runs at most once per instance.
     */
    public boolean injected = false;

    public LocationActivityBase() {
        addOnContextAvailableListener(new LocationActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
    }
}
