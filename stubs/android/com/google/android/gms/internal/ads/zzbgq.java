/*
 * Stand-in for Google Mobile Ads' client singleton (com.google.android.gms.internal.ads.zzbgq),
 * which no registry serves: its flag reader, where every flag reads false.
 */
package com.google.android.gms.internal.ads;

import internal.AdsFlag;

public final class zzbgq {
  public static final zzbgq d = new zzbgq();

  public final Flags c = new Flags();

  public static final class Flags {
    public Boolean a(AdsFlag flag) {
      return false;
    }
  }
}
