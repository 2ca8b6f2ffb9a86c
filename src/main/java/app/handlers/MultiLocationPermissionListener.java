/*
 * A Dexter multi-permission listener for the prayer time screen. When the check finishes, it
 * checks fine and coarse location directly instead of reading the report. If either is held, it
 * asks the fused location client for the last known location and hands the result to an
 * ActivityEventHandler of kind 4. When a rationale is due, it continues the request without
 * showing one.
 */
package app.handlers;

import android.util.Log;

import androidx.core.content.ContextCompat;

import app.analytics.ActivityEventHandler;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.wellavio.sinardaily.activity.PrayerTimeActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public final class MultiLocationPermissionListener implements MultiplePermissionsListener {
    public final PrayerTimeActivity activity;
    public final FusedLocationProviderClient locationClient;

    public MultiLocationPermissionListener(PrayerTimeActivity prayerTimeActivity, FusedLocationProviderClient fusedLocationProviderClient) {
        this.activity = prayerTimeActivity;
        this.locationClient = fusedLocationProviderClient;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        Log.d(this.activity.tag, "onPermissionRationaleShouldBeShown");
        if (permissionToken != null) {
            // Continuing lets the system prompt appear at once; with a null token the request is
            // left waiting.
            permissionToken.continuePermissionRequest();
        }
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Log.d(this.activity.tag, "onPermissionGranted");
        // 0 is PackageManager.PERMISSION_GRANTED. Holding either permission is enough, even when
        // the other was denied.
        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_FINE_LOCATION") == 0
                || ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            Task task = this.locationClient.getLastLocation();
            PrayerTimeActivity activity = this.activity;
            // Only success is listened for, so a failed lookup has no handler here. A successful
            // result can still be null when no location is cached.
            task.addOnSuccessListener(new ActivityEventHandler(activity, 4));
        }
    }
}
