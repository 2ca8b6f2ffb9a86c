/*
 * Retrofit callback that, on a successful response with a body, logs the body and the stored
 * location's latitude and longitude. Error responses, null bodies and failures produce no output.
 */
package app.listing;

import android.location.Location;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LocationTokenCallback implements Callback<String> {
    public final String token;
    public final Location location;

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String body = response.body();
            if (body != null) {
                // The token itself is kept out of the log.
                Log.e(LocationSettingsFragment.TAG, ":: " + body + " token : ***");
                Log.e(LocationSettingsFragment.TAG, "latitude : " + this.location.getLatitude());
                Log.e(LocationSettingsFragment.TAG, "longitude : " + this.location.getLongitude());
            }
        }

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
    }

    /**
     * Both values come from the caller and are read only when the response arrives.
     */
    public LocationTokenCallback(String token, Location location) {
        this.token = token;
        this.location = location;
    }
}
