/*
 * Stand-in for Google Mobile Ads' RequestConfiguration (com.google.android.gms.ads), which no
 * registry serves: the two request tags the app's ad-settings block reads, both unspecified (-1).
 */
package com.google.android.gms.ads;

public class RequestConfiguration {
  public final int a = -1;
  public final int b = -1;
}
