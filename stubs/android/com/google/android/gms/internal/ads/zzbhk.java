/*
 * Stand-in for Google Mobile Ads' ad manager (com.google.android.gms.internal.ads.zzbhk), which no
 * registry serves. There is no ad service: it counts the ad requests it is sent and answers each
 * with no fill, through the load listener's onAdFailedToLoad. No ad is ever filled.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class zzbhk {
  /** The app-open ad requests made in this process. */
  public static int requests;

  private zzbfo listener;

  public void y3(zzbfo listener) throws RemoteException {
    this.listener = listener;
  }

  public void U3(zzazo orientation) throws RemoteException {
  }

  public void v3(AdRequest.Builder request) throws RemoteException {
    requests++;
    // 3 is the SDK's ERROR_CODE_NO_FILL
    listener.callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
  }
}
