/*
 * Stand-in for a Google Mobile Ads flag (not served), under the package that the app's ad-settings
 * block imports it from. It holds no value: the stand-in flag reader reads every flag as false.
 */
package internal;

public final class AdsFlag {
}
