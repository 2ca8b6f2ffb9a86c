/*
 * Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads), which no registry
 * serves: the callbacks of an ad view. No ad ever loads, so the stand-in never calls them.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdLoaded() {
  }

  public void onAdFailedToLoad(LoadAdError loadAdError) {
  }
}
