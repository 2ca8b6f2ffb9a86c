package analytics;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;

/**
 * Registers its forwarder with the SDK on construction, so each bridge adds one more listener.
 */
public final class EventBridge {
    public final t7.a_2.b_2 listener;
    public final HashSet eventNames;

    public EventBridge(AppMeasurementSdk appMeasurementSdk, t7.a_2.b_2 listener) {
        this.listener = listener;
        appMeasurementSdk.b(new EventForwarder(this));
        // The set starts empty, so nothing is forwarded until names are added.
        this.eventNames = new HashSet();
    }
}
