package app.di;

import com.wellavio.sinardaily.SinarDailyApp;

public abstract class HiltBaseApplication extends j1.b_2 implements ea.b_2 {
    public boolean injected = false;

    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(
            new dagger.hilt.android.internal.managers.e_2() {
            });

    @Override
    public final Object f() {
        return componentManager.f();
    }

    @Override
    public void onCreate() {
        // The flag makes injection run only once, even if onCreate runs again. Injection always
        // happens before super.onCreate().
        if (!injected) {
            injected = true;
            // This cast fails if the component does not implement ApplicationInjector.
            ApplicationInjector injector = (ApplicationInjector) f();
            // fails early when this is not the app class
            SinarDailyApp app = (SinarDailyApp) this;
            injector.inject();
        }
        super.onCreate();
    }

}
