/*
 * Stand-in for Google Mobile Ads' LoadAdError (com.google.android.gms.ads), which no registry
 * serves: why an ad did not load.
 */
package com.google.android.gms.ads;

public class LoadAdError {
}
