/*
 * Stand-in for Google Mobile Ads' logger (com.google.android.gms.internal.ads.zzciz), which no
 * registry serves: it writes to the Android log.
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzciz {
  public static void d(String message) {
    Log.i("Ads", message);
  }

  public static void e(String message, Throwable error) {
    Log.e("Ads", message, error);
  }

  public static void h(String message, Throwable error) {
    Log.w("Ads", message, error);
  }

  public static void i(String message, Throwable error) {
    Log.w("Ads", message, error);
  }
}
