package appupdate;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.play.core.internal.q;

/** Interface for a service that handles Google Play in-app updates. */
public interface AppUpdateService extends IInterface {
  /**
   * The proxy sends both calls one-way, so results can only come back through callback.
   */
  void requestUpdateInfo(String packageName, Bundle extras, q callback);

  void requestUpdateFlow(String packageName, Bundle extras, q callback);
}
