/*
 * Stand-in for Google Mobile Ads' app-open load listener
 * (com.google.android.gms.internal.ads.zzbfo), which no registry serves. No ad loads, so it never
 * calls the callback.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class zzbfo {
  public zzbfo(AppOpenAd.AppOpenAdLoadCallback callback) {
  }
}
