/*
 * Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads), which no registry
 * serves: the SDK settings the app sets at start. There is no ad service to set them on.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
  public static void initialize(Context context) {
  }

  public static void setAppMuted(boolean muted) {
  }
}
