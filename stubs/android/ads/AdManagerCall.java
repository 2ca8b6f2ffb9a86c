/*
 * Stand-in for Google Mobile Ads' remote call that makes an app-open ad manager (not served),
 * under the package that AppOpenManager imports it from. It makes a stand-in manager whose calls
 * do nothing.
 */
package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbfi;
import com.google.android.gms.internal.ads.zzbgm;
import com.google.android.gms.internal.ads.zzbhk;
import com.google.android.gms.internal.ads.zzbxe;

public final class AdManagerCall {
  public AdManagerCall(zzbgm factory, Context context, zzbfi adSize, String adUnitId, zzbxe adapterCreator) {
  }

  public Object call(Context context, boolean remote) {
    return new zzbhk();
  }
}
