/*
 * Stand-in for Google Mobile Ads' AdManagerAdView (com.google.android.gms.ads), which no registry
 * serves: a plain, empty view. It never loads or shows an ad.
 */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

public class AdManagerAdView extends FrameLayout {
  public AdManagerAdView(Context context) {
    super(context);
  }

  /** The size of the ad shown: none, as no ad loads. */
  public AdSize getAdSize() {
    return null;
  }
}
