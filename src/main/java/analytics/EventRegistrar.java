package analytics;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

/**
 * Construction registers a ParamEventForwarder with the SDK as a side effect.
 */
public final class EventRegistrar {
    public final t7.a_2.b_2 listener;

    public EventRegistrar(AppMeasurementSdk appMeasurementSdk, t7.a_2.b_2 listener) {
        this.listener = listener;
        appMeasurementSdk.b(new ParamEventForwarder(this));
    }
}
