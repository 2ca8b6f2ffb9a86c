/*
 * Forwards measurement events to the registrar's listener as message type 3. It packs the name,
 * the timestamp and the original params Bundle into a new Bundle.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.internal.zzb;

public final class ParamEventForwarder implements AppMeasurementSdk.OnEventListener {
    public final EventRegistrar registrar;

    public ParamEventForwarder(EventRegistrar eventRegistrar) {
        this.registrar = eventRegistrar;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        // Events with a null origin, or whose name zzb.zzb rejects, are dropped without notifying
        // the listener.
        if (origin == null || !zzb.zzb(name)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putLong("timestampInMillis", timestamp);
        bundle.putBundle("params", params);
        registrar.listener.onMessageTriggered(3, bundle);
    }
}
