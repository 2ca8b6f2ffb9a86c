package app.ui.dispatch;

import android.location.Location;

import app.listing.LocationTokenCallback;
import app.network.RetrofitBuilder;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Receives the device's last location for the location-push setting, to register the push token
 * with it.
 */
public final class LocationTaskListener implements OnSuccessListener<Location> {
    public static final LocationTaskListener INSTANCE = new LocationTaskListener();

    @Override
    public void onSuccess(Location location) {
        // The last location is null when the device has none yet: nothing to register.
        if (location == null) {
            return;
        }
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token ->
                new RetrofitBuilder().build().getService()
                        .registerToken(token, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), "android")
                        .enqueue(new LocationTokenCallback(token, location)));
    }
}
