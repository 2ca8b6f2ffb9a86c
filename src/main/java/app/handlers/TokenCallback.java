package app.handlers;

import android.util.Log;

import app.retrofit.ApiCall;
import app.retrofit.ApiCallback;
import app.retrofit.ApiResponse;

/**
 * Keeps the token and coordinates only so they can be logged with the server reply.
 */
public final class TokenCallback implements ApiCallback<String> {

    public final String token;
    public final double latitude;
    public final double longitude;

    public TokenCallback(String token, double latitude, double longitude) {
        this.token = token;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void onResponse(ApiCall<String> call, ApiResponse<String> response) {
        // Nothing is logged for an unsuccessful response or a null body.
        if(response.isSuccessful()) {
            String body = response.body;
            if (body != null) {
                // Logged at error level under a fixed tag, whatever the caller is.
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
    public final void onFailure(ApiCall<String> call, Throwable t) {
        // failures are ignored
    }
}
