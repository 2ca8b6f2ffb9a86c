/*
 * Stand-in for Google Mobile Ads' AdManagerAdView (com.google.android.gms.ads), which no registry
 * serves: a plain, empty view. It never loads or shows an ad.
 */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

public class AdManagerAdView extends FrameLayout {
  public AdManagerAdView(Context context) {
    super(context);
  }

  private AdListener adListener;

  public void setAdUnitId(String adUnitId) {
  }

  public void setAdSizes(AdSize... adSizes) {
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  /** There is no ad server: a load never fills, and the listener gets a LoadAdError. */
  public void loadAd(AdManagerAdRequest request) {
    // 3 is the SDK's ERROR_CODE_NO_FILL
    adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
  }

  /** The size of the ad shown: none, as no ad loads. */
  public AdSize getAdSize() {
    return null;
  }
}
