/*
 * Stand-in for Google Mobile Ads' ad-loader factory (com.google.android.gms.internal.ads.zzbgm),
 * which no registry serves. ads.AdManagerCall makes the ad manager from it.
 */
package com.google.android.gms.internal.ads;

public final class zzbgm {
}
