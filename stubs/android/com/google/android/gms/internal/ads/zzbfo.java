/*
 * Stand-in for Google Mobile Ads' app-open load listener
 * (com.google.android.gms.internal.ads.zzbfo), which no registry serves: it hands the ad manager's
 * answer to the app's callback.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class zzbfo {
  public final AppOpenAd.AppOpenAdLoadCallback callback;

  public zzbfo(AppOpenAd.AppOpenAdLoadCallback callback) {
    this.callback = callback;
  }
}
