/*
 * Receives analytics messages from the connector and passes each named event to one of two
 * receivers, chosen by its "_o" origin parameter. Both receivers are set by
 * ActivityEventHandler.handle, and events that arrive while the chosen receiver is still null are
 * dropped.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;

import java.util.Locale;

public final class CrashlyticsAnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {
    public AnalyticsEventReceiver defaultListener;
    public AnalyticsEventReceiver crashlyticsListener;


    public final void onMessageTriggered(int id, Bundle extras) {

        String message = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", id, extras);
        // Level 2 is Log.VERBOSE, so the formatted message is written only when verbose logging is
        // enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, (Throwable) null);
        }

        String breadcrumbName = extras.getString("name");
        // Messages with no "name" are ignored, and missing params are replaced with an empty
        // bundle before routing.
        if (breadcrumbName != null) {
            AnalyticsEventReceiver crashlyticsOriginEventLogger;

            Bundle breadcrumbParameters = extras.getBundle("params");
            if (breadcrumbParameters == null) {
                breadcrumbParameters = new Bundle();
            }
            // Events carrying the "clx" origin go to crashlyticsListener; all other events go to
            // defaultListener.
            if ("clx".equals(breadcrumbParameters.getString("_o"))) {
                crashlyticsOriginEventLogger = this.crashlyticsListener;
            } else {
                crashlyticsOriginEventLogger = this.defaultListener;
            }

            if (crashlyticsOriginEventLogger != null) {
                crashlyticsOriginEventLogger.onEvent(breadcrumbName, breadcrumbParameters);
            }
        }
    }
}
