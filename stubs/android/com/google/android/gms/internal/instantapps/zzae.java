// Stand-in for the Instant Apps API client of play-services-instantapps (not served on Maven
// Central), as built by instantapps.client.InstantAppsClientBuilder: a plain Google API client
// that connects to no service. Only the constructor that the builder calls.
package com.google.android.gms.internal.instantapps;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class zzae extends GmsClient<IInterface> {
    public zzae(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener failedListener) {
        super(context, looper, 0, ClientSettings.createDefault(context), callbacks, failedListener);
    }

    @Override
    protected String getStartServiceAction() {
        return zzae.class.getName();
    }

    @Override
    protected String getServiceDescriptor() {
        return zzae.class.getName();
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return null;
    }
}
