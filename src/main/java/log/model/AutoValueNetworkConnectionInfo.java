/*
 * Value holder for a datatransport NetworkConnectionInfo that pairs a network type with a mobile
 * subtype. equals compares both through any NetworkConnectionInfo's getters, and hashCode mixes
 * the same two fields, so equal values hash equally.
 */
package log.model;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;


public final class AutoValueNetworkConnectionInfo extends NetworkConnectionInfo {

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NetworkConnectionInfo) {
      NetworkConnectionInfo that = (NetworkConnectionInfo) o;
      // Each field is compared null-safely: two nulls match, while one null against a value does
      // not.
      return ((this.networkType == null) ? (that.getNetworkType() == null) : this.networkType.equals(that.getNetworkType()))
          && ((this.mobileSubtype == null) ? (that.getMobileSubtype() == null) : this.mobileSubtype.equals(that.getMobileSubtype()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // A null field adds 0. With both fields null the result is 1 multiplied twice by 1000003,
    // wrapping in int arithmetic.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (networkType == null) ? 0 : networkType.hashCode();
    h$ *= 1000003;
    h$ ^= (mobileSubtype == null) ? 0 : mobileSubtype.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return new StringBuilder("NetworkConnectionInfo{networkType=").append(networkType)
        .append(", mobileSubtype=").append(mobileSubtype)
        .append("}")
        .toString();
  }

  @Override
  public final MobileSubtype getMobileSubtype() {
    return mobileSubtype;
  }

  @Override
  public final NetworkType getNetworkType() {
    return networkType;
  }

  public final NetworkType networkType;
  public final MobileSubtype mobileSubtype;

  public AutoValueNetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
    this.networkType = networkType;
    this.mobileSubtype = mobileSubtype;
  }
}
