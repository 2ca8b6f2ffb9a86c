/*
 * Retrofit callback for the token registration started by LocationTokenListener. It holds the
 * token and coordinates only so they can be logged with the server's reply.
 */
package app.handlers;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TokenCallback implements Callback<String> {

    public final String token;
    public final double latitude;
    public final double longitude;

    public TokenCallback(String token, double latitude, double longitude) {
        this.token = token;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // Only a successful response with a non-null body is logged. Body, latitude and longitude
        // are logged at error level under a fixed tag, and other responses produce no output.
        if(response.isSuccessful()) {
            String body = response.body();
            if (body != null) {
                Log.e("NotificationSettingActivity",
                        ":: " + body);

                Log.e("NotificationSettingActivity",
                        "latitude : " + latitude);
                Log.e("NotificationSettingActivity",
                        "longitude : " + longitude);

            }
        }

    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        // failures are ignored
    }
}
