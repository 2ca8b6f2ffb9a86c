/*
 * Stand-in for Google Mobile Ads' app-open orientation parcel
 * (com.google.android.gms.internal.ads.zzazo), which no registry serves.
 */
package com.google.android.gms.internal.ads;

public final class zzazo {
  public zzazo(int orientation, String adUnitId) {
  }
}
