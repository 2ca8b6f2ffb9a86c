/*
 * Stores the listener and registers a ParamEventForwarder with the measurement SDK, which passes
 * qualifying events, with their parameters and timestamp, on to that listener.
 */
package analytics;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class EventRegistrar {
    public final AnalyticsConnector.AnalyticsConnectorListener listener;

    public EventRegistrar(AppMeasurementSdk appMeasurementSdk, AnalyticsConnector.AnalyticsConnectorListener listener) {
        this.listener = listener;
        appMeasurementSdk.registerOnMeasurementEventListener(new ParamEventForwarder(this));
    }
}
