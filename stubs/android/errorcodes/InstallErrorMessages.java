/*
 * Stands in for the two private maps of Play Core's com.google.android.play.core.install.model.a
 * that the library copy play.install.InstallException reads: install error code to its message
 * (names) and to its InstallErrorCode documentation anchor (anchors), with the library's values.
 */
package errorcodes;

import java.util.HashMap;
import java.util.Map;

public final class InstallErrorMessages {
  public static final Map<Integer, String> names = new HashMap<>();
  public static final Map<Integer, String> anchors = new HashMap<>();

  static {
    put(-2, "An unknown error occurred.", "ERROR_UNKNOWN");
    put(-3, "The API is not available on this device.", "ERROR_API_NOT_AVAILABLE");
    put(-4, "The request that was sent by the app is malformed.", "ERROR_INVALID_REQUEST");
    put(-5, "The install is unavailable to this user or device.", "ERROR_INSTALL_UNAVAILABLE");
    put(-6, "The download/install is not allowed, due to the current device state (e.g. low battery, low disk space, ...).",
        "ERROR_INSTALL_NOT_ALLOWED");
    put(-7, "The install/update has not been (fully) downloaded yet.", "ERROR_DOWNLOAD_NOT_PRESENT");
    put(-8, "The install is already in progress and there is no UI flow to resume.", "ERROR_INSTALL_IN_PROGRESS");
    put(-9, "The Play Store app is either not installed or not the official version.", "ERROR_PLAY_STORE_NOT_FOUND");
    put(-10, "The app is not owned by any user on this device. An app is \"owned\" if it has been acquired from Play.",
        "ERROR_APP_NOT_OWNED");
    put(-100, "An internal error happened in the Play Store.", "ERROR_INTERNAL_ERROR");
  }

  private static void put(int code, String name, String anchor) {
    names.put(code, name);
    anchors.put(code, anchor);
  }
}
