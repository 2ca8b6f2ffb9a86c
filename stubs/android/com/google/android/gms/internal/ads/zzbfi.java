/*
 * Stand-in for Google Mobile Ads' ad size parcel (com.google.android.gms.internal.ads.zzbfi),
 * which no registry serves: the app-open ad's size.
 */
package com.google.android.gms.internal.ads;

public final class zzbfi {
  public static zzbfi H0() {
    return new zzbfi();
  }
}
