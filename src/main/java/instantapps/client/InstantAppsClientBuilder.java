/*
 * Factory that the Google Play services Api machinery calls to build the instant-apps client. It
 * takes no options, passes the context, looper and both connection listeners to zzae, and does not
 * use the client settings.
 */
package instantapps.client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.instantapps.zzae;

public final class InstantAppsClientBuilder extends Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions> {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Api.ApiOptions.NoOptions noOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        return new zzae(context, looper, connectionCallbacks,
                connectionFailedListener);
    }
}
