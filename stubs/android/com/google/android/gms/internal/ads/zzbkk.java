/*
 * Stand-in for Google Mobile Ads' request-configuration parcel
 * (com.google.android.gms.internal.ads.zzbkk), which no registry serves.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.RequestConfiguration;

public final class zzbkk {
  public zzbkk(RequestConfiguration configuration) {
  }
}
