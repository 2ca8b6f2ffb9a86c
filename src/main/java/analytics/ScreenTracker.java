/*
 * Each call sends the title twice: as the screen_name parameter of a Firebase "screen_view" event,
 * then as both key and value of a one-entry comScore label map, after a Log.i line under tag "GA".
 */
package analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.comscore.Analytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

/**
 * Logs a screen view to Firebase Analytics and comScore.
 */
public final class ScreenTracker {
    private ScreenTracker() {
    }

    public static void logScreenView(String title, Context context) {
        Log.i("GA", "Setting screen name: " + title);
        Bundle params = new Bundle();
        params.putString("screen_name", title);
        FirebaseAnalytics.getInstance(context).logEvent("screen_view", params);
        HashMap<String, String> labels = new HashMap<>();
        labels.put(title, title);
        Analytics.notifyViewEvent(labels);
    }
}
