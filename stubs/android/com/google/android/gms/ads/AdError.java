/*
 * Stand-in for Google Mobile Ads' AdError (com.google.android.gms.ads), which no registry
 * serves: why an ad was not loaded or shown.
 */
package com.google.android.gms.ads;

public class AdError {
  private final int code;
  private final String message;

  public AdError(int code, String message) {
    this.code = code;
    this.message = message;
  }
}
