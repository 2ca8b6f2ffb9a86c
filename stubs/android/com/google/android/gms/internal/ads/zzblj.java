/*
 * Stand-in for Google Mobile Ads' flags (com.google.android.gms.internal.ads.zzblj), which no
 * registry serves: the flag the app's ad-settings block reads. There are no flags to load.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import internal.AdsFlag;

public final class zzblj {
  public static final AdsFlag n3 = new AdsFlag();

  public static void c(Context context) {
  }
}
