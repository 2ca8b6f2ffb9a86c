/*
 * A Dexter single-permission listener for the location screen. A denial is only logged, with the
 * name of the requested permission. On a grant, it checks fine and coarse location again. If
 * either is held, it fetches the last known location from the fused client and passes it to a
 * LocationResultHandler of kind 1. When a rationale is due, it continues the request without
 * showing one.
 */
package app.handlers;

import android.util.Log;

import androidx.core.content.ContextCompat;

import app.prayer.inject.LocationResultHandler;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.wellavio.sinardaily.activity.LocationActivity;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public final class SingleLocationPermissionListener implements PermissionListener {
    public final LocationActivity activity;
    public final FusedLocationProviderClient locationClient;

    public SingleLocationPermissionListener(LocationActivity locationActivity, FusedLocationProviderClient fusedLocationProviderClient) {
        this.activity = locationActivity;
        this.locationClient = fusedLocationProviderClient;
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        // The response may be null, in which case the log ends with "null".
        Log.d(this.activity.tag,
                new StringBuilder("onPermissionDenied :: ")
                        .append(permissionDeniedResponse != null ? permissionDeniedResponse.getRequestedPermission() : null)
                        .toString());
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        Log.d(this.activity.tag, "onPermissionGranted");
        // 0 is PackageManager.PERMISSION_GRANTED. The last location call runs only when at least
        // one of the two location permissions is actually held.
        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_FINE_LOCATION") == 0
                || ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            Task task = this.locationClient.getLastLocation();
            LocationActivity activity = this.activity;
            // Only success is listened for. The result can be null when the device has no cached
            // location.
            task.addOnSuccessListener(new LocationResultHandler(activity, 1));
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        Log.d(this.activity.tag, "onPermissionRationaleShouldBeShown");
        if (permissionToken != null) {
            // Continuing lets the system prompt appear at once; with a null token the request is
            // left waiting.
            permissionToken.continuePermissionRequest();
        }
    }
}
