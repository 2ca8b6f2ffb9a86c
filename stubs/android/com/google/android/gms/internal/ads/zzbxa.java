/*
 * Stand-in for Google Mobile Ads' mediation set-up (com.google.android.gms.internal.ads.zzbxa),
 * which no registry serves: there are no ad networks to set up.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbxa {
  public static zzbxa b;

  public void a(Context context, String appId) {
  }
}
