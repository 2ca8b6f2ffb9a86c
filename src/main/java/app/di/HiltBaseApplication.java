/*
 * Application base that owns the root component. Its manager creates a SingletonCImpl around an
 * ApplicationContextModule for this application. onCreate runs injection once, before the
 * platform's own onCreate.
 */
package app.di;

import com.wellavio.sinardaily.SinarDailyApp;

public abstract class HiltBaseApplication extends androidx.multidex.MultiDexApplication implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public boolean injected = false;

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(
            new dagger.hilt.android.internal.managers.ComponentSupplier() {
                @Override
                public Object get() {
                    // The module receives the application itself, which later supplies the Context
                    // for the database and the ViewModels.
                    return new SingletonCImpl(new dagger.hilt.android.internal.modules.ApplicationContextModule(HiltBaseApplication.this));
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag makes a repeated onCreate call skip injection, so inject() runs at most once
        // per instance.
        if (!injected) {
            injected = true;
            ApplicationInjector injector = (ApplicationInjector) generatedComponent();
            // fails early when this is not the app class
            SinarDailyApp app = (SinarDailyApp) this;
            injector.inject();
        }
        // Injection runs before super.onCreate, so dependencies are ready when the superclass
        // starts.
        super.onCreate();
    }

}
