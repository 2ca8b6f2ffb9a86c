/*
 * Gives MainActivity a lazily created Hilt activity component and registers MainInjector so the
 * activity is injected when its context becomes available. generatedComponent builds the
 * ActivityComponentManager once under double-checked locking. The ViewModel factory is Hilt's
 * activity factory wrapped around the AppCompat default.
 */
package app.handlers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base class of MainActivity that holds its Hilt component.
 */
public abstract class MainActivityBase extends AppCompatActivity
        implements GeneratedComponentManager<Object> {

    /**
     * Created on the first generatedComponent call. It is volatile so a thread that sees it
     * non-null also sees the fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Read and set by MainInjector so that injection happens only once.
     */
    public boolean injected = false;

    public MainActivityBase() {
        addOnContextAvailableListener(new MainInjector(this));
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
