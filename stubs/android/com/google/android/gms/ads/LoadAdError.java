/*
 * Stand-in for Google Mobile Ads' LoadAdError (com.google.android.gms.ads), which no registry
 * serves: the error every ad load ends with here.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
  public LoadAdError(int code, String message) {
    super(code, message);
  }
}
