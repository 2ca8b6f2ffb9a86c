/*
 * Stand-in for Google Mobile Ads' mediation adapter creator
 * (com.google.android.gms.internal.ads.zzbxe), which no registry serves: it creates no adapter.
 */
package com.google.android.gms.internal.ads;

public final class zzbxe {
}
