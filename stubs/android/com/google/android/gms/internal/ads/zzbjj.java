/*
 * Stand-in for Google Mobile Ads' initialization status
 * (com.google.android.gms.internal.ads.zzbjj), which no registry serves: no ad network is ready.
 */
package com.google.android.gms.internal.ads;

public final class zzbjj {
}
