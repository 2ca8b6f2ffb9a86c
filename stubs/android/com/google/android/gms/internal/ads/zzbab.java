/*
 * Stand-in for Google Mobile Ads' app-open ad loader (com.google.android.gms.internal.ads.zzbab),
 * which no registry serves: the state the app's inlined load reads. No ad is ever filled.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class zzbab {
  public zzbhk a;
  public final Context b;
  /** The ad unit id: a constant of the app's build, not in this code. */
  public final String c = null;
  public final AdRequest.Builder d;
  public final AppOpenAd.AppOpenAdLoadCallback e;
  public final int f = AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT;
  public final zzbxe g = new zzbxe();
  public final Requests h = new Requests();

  public zzbab(Context context, AdRequest.Builder request, AppOpenAd.AppOpenAdLoadCallback callback) {
    this.b = context;
    this.d = request;
    this.e = callback;
  }

  /** Turns a request into the form the ad manager takes: here, the request itself. */
  public static final class Requests {
    public AdRequest.Builder a(Context context, AdRequest.Builder request) {
      return request;
    }
  }
}
