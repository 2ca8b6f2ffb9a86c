/*
 * Stand-in for the fused location of Google Play services, which does not answer on this host
 * (there are no Play services for FusedLocationProviderClient to ask). It is the served client,
 * with its last location taken from the platform's LocationManager instead: the newest last known
 * location of the enabled providers (under Robolectric, what ShadowLocationManager holds).
 */
package standin;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DeviceLocationClient extends FusedLocationProviderClient {
  private final LocationManager locationManager;

  public DeviceLocationClient(Context context) {
    super(context);
    locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
  }

  /** Null when no provider knows a location. Needs a location permission, as the served one. */
  @Override
  @SuppressWarnings("MissingPermission")
  public Task<Location> getLastLocation() {
    Location newest = null;
    for (String provider : locationManager.getProviders(true)) {
      Location location = locationManager.getLastKnownLocation(provider);
      if (location != null && (newest == null || location.getTime() > newest.getTime()))
        newest = location;
    }
    return Tasks.forResult(newest);
  }
}
