/*
 * Measurement-event listener that forwards only events whose name is in the bridge's eventNames
 * set. Each forwarded event reaches the listener as message type 2, with its name in a new Bundle
 * under the key "events"; origin, params and timestamp are not passed on.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzgv;

import java.util.HashSet;

public final class EventForwarder implements AppMeasurementSdk.OnEventListener {
    public final EventBridge bridge;

    public EventForwarder(EventBridge eventBridge) {
        this.bridge = eventBridge;
    }

    @Override // com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        if (this.bridge.eventNames.contains(name)) {
            Bundle bundle = new Bundle();
            // A non-null result from zzgv.zza replaces the raw name; a null result keeps the name
            // as received.
            String converted = zzgv.zza(name);
            if (converted != null) {
                name = converted;
            }
            bundle.putString("events", name);
            this.bridge.listener.onMessageTriggered(2, bundle);
        }
    }
}
