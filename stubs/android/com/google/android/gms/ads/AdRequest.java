/*
 * Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads), which no registry
 * serves: a request with no targeting.
 */
package com.google.android.gms.ads;

public class AdRequest {
  public final Builder a;

  public AdRequest(Builder builder) {
    this.a = builder;
  }

  public static class Builder {
  }
}
