/*
 * Holds the listener and the event-name set that EventForwarder reads. The constructor registers
 * that forwarder with the measurement SDK, so events whose names are in the set reach the
 * listener.
 */
package analytics;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.HashSet;

public final class EventBridge {
    public final AnalyticsConnector.AnalyticsConnectorListener listener;
    public final HashSet eventNames;

    public EventBridge(AppMeasurementSdk appMeasurementSdk, AnalyticsConnector.AnalyticsConnectorListener listener) {
        this.listener = listener;
        appMeasurementSdk.registerOnMeasurementEventListener(new EventForwarder(this));
        this.eventNames = new HashSet();
    }
}
