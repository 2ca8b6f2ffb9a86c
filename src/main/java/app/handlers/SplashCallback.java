/*
 * Runs Hilt injection for the splash activity the first time a context becomes available to a
 * HiltActivityBase.
 */
package app.handlers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.wellavio.sinardaily.activity.SplashActivity;

public final class SplashCallback implements OnContextAvailableListener {
    public final HiltActivityBase activity;

    public SplashCallback(HiltActivityBase hiltActivityBase) {
        this.activity = hiltActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltActivityBase activity = this.activity;
        // Injects the activity only once, on the first available context
        if (!activity.injected) {
            activity.injected = true;
            // The component is cast to SplashComponent and the activity to SplashActivity, so a
            // base of any other type throws ClassCastException here.
            SplashComponent injector = (SplashComponent) activity.generatedComponent();
            SplashActivity splashActivity = (SplashActivity) activity;
            injector.injectSplash();
        }
    }
}
