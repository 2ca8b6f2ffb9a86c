package app.handlers;

import components.ComponentHolder;
import dagger.hilt.android.internal.managers.a_2;
import factories.ViewModelFactories;
import ui.CompatActivity;

/**
 * Base class of MainActivity that holds its Hilt component.
 */
public abstract class MainActivityBase extends CompatActivity
        implements ComponentHolder {

    /**
     * Created lazily in generatedComponent. volatile lets other threads see a fully built instance
     * once it is published.
     */
    public volatile a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public MainActivityBase() {
        // MainInjector performs the injection once the context becomes available.
        addContextAvailableListener(new MainInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked under componentLock, so only one manager is ever created.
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
