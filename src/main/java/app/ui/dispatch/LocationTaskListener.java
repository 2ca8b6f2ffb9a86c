package app.ui.dispatch;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Receives the device's last location for the location-push setting, to register the push token
 * with it.
 */
public final class LocationTaskListener implements OnSuccessListener<Location> {
    public static final LocationTaskListener INSTANCE = new LocationTaskListener();

    @Override
    public void onSuccess(Location location) {
    }
}
