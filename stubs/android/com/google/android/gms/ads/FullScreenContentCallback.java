/*
 * Stand-in for Google Mobile Ads' FullScreenContentCallback (com.google.android.gms.ads), which
 * no registry serves: what a full-screen ad reports while it is shown. Nothing calls it here,
 * since no ad is ever loaded.
 */
package com.google.android.gms.ads;

public class FullScreenContentCallback {
  public void onAdDismissedFullScreenContent() {
  }

  public void onAdFailedToShowFullScreenContent(AdError adError) {
  }

  public void onAdShowedFullScreenContent() {
  }
}
