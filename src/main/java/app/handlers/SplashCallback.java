package app.handlers;

import com.wellavio.sinardaily.activity.SplashActivity;

/**
 * Registered by the HiltActivityBase constructor. Each time this callback runs, it checks whether
 * the activity still needs injecting.
 */
public final class SplashCallback implements e.b_2 {
    public final HiltActivityBase activity;

    public SplashCallback(HiltActivityBase hiltActivityBase) {
        this.activity = hiltActivityBase;
    }

    @Override
    public final void a() {
        HiltActivityBase activity = this.activity;
        // Injects the activity only once, on the first available context
        if (!activity.injected) {
            // The flag is set before injecting, so any later callback skips injection.
            activity.injected = true;
            SplashActivityInjector injector = (SplashActivityInjector) activity.f();
            SplashActivity splashActivity = (SplashActivity) activity;
            injector.inject();
        }
    }
}
