package app.model;

import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * An ad row of a listing: its ad unit, and the view once an ad has loaded into it.
 */
public final class AdItem {
  public final String adUnitId;
  public AdManagerAdView adView;

  public AdItem(String adUnitId) {
    this.adUnitId = adUnitId;
  }
}
