/*
 * Stand-in for Google Mobile Ads' client singleton (com.google.android.gms.internal.ads.zzbgo),
 * which no registry serves: the ad-loader factory that the app's inlined load reads.
 */
package com.google.android.gms.internal.ads;

public final class zzbgo {
  public static final zzbgo f = new zzbgo();

  public final zzbgm b = new zzbgm();
}
