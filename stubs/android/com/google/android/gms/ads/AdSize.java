/*
 * Stand-in for Google Mobile Ads' AdSize (com.google.android.gms.ads), which no registry serves:
 * the size of an ad, in dp.
 */
package com.google.android.gms.ads;

public final class AdSize {
  public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

  private final int height;

  public AdSize(int width, int height) {
    this.height = height;
  }

  public int getHeight() {
    return height;
  }
}
