package app.callback;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.wellavio.sinardaily.activity.MainActivity;
import com.wellavio.sinardaily.activity.SplashActivity;

/**
 * Waits on the app-open ad's showing state, and leaves the splash screen for the main screen
 * once the ad is gone.
 */
public final class ActivityCallback implements Observer<Boolean> {
    public final int kind;
    public final SplashActivity activity;

    public ActivityCallback(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean showingAd) {
        if (!Boolean.TRUE.equals(showingAd)) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
