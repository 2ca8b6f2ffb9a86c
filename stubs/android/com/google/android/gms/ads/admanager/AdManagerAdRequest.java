/*
 * Stand-in for Google Mobile Ads' AdManagerAdRequest (com.google.android.gms.ads.admanager), which
 * no registry serves: an Ad Manager request with no targeting.
 */
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
  AdManagerAdRequest(Builder builder) {
    super(builder);
  }

  public static final class Builder extends AdRequest.Builder {
    public AdManagerAdRequest build() {
      return new AdManagerAdRequest(this);
    }
  }
}
