/*
 * Dexter callback for the fine-location request started from LocationSettingsFragment. On a grant
 * it re-checks fine or coarse location permission and asks the given client for the last known
 * location, which LocationTaskListener receives on success. Denials and rationale prompts are only
 * logged, and a rationale prompt lets the request continue.
 */
package app.listing;

import android.util.Log;

import androidx.core.content.ContextCompat;

import app.ui.dispatch.LocationTaskListener;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public final class LocationPermissionListener implements PermissionListener {
    public final LocationSettingsFragment settingsFragment;
    public final FusedLocationProviderClient locationClient;

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        Log.e(LocationSettingsFragment.TAG, "onPermissionGranted");
        // 0 is PackageManager.PERMISSION_GRANTED; either fine or coarse permission is enough, and
        // getLastLocation() is called only after this check.
        if (ContextCompat.checkSelfPermission(this.settingsFragment.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == 0
                || ContextCompat.checkSelfPermission(this.settingsFragment.requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            this.locationClient.getLastLocation().addOnSuccessListener(LocationTaskListener.INSTANCE);
        }

    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        StringBuilder message = new StringBuilder().append("onPermissionDenied :: ");
        // A null response is logged as the text null.
        message.append(response != null ? response.getRequestedPermission() : null);
        Log.e(LocationSettingsFragment.TAG, message.toString());
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        Log.e(LocationSettingsFragment.TAG, "onPermissionRationaleShouldBeShown");
        // Continues straight on to the request without showing any rationale; a null token is
        // ignored.
        if (token != null) {
            token.continuePermissionRequest();
        }

    }

    /**
     * Both references are held for the listener's lifetime; the fragment supplies the context for
     * the permission re-check.
     */
    public LocationPermissionListener(LocationSettingsFragment settingsFragment, FusedLocationProviderClient locationClient) {
        this.settingsFragment = settingsFragment;
        this.locationClient = locationClient;
    }
}
