/*
 * Exception for a failed Play Core install that carries a nonzero install error code. Its message
 * is built from that code by messageArgs: the code, plus a name and documentation link text when
 * both lookup tables in InstallErrorMessages have an entry. getErrorCode returns the stored code.
 */
package play.install;

import com.google.android.play.core.tasks.j;
import errorcodes.InstallErrorMessages;

public final class InstallException extends j {
  private final int errorCode;

  public InstallException(int installErrorCode) {
    // The message is built before the zero check because super must come first. For example, code
    // -2 with no table entries gives "Install Error(-2): ".
    super(String.format("Install Error(%d): %s", messageArgs(installErrorCode)));
    // Code 0 is rejected with IllegalArgumentException after the message has already been built.
    if (installErrorCode == 0) {
      throw new IllegalArgumentException("errorCode should not be 0.");
    }
    this.errorCode = installErrorCode;
  }

  @Override
  public int getErrorCode() {
    return errorCode;
  }

  // builds the code and the documentation link for the message
  private static Object[] messageArgs(int installErrorCode) {
    String linkText = "";
    // Both tables must contain the code; if either lacks it, the link text stays empty.
    if (InstallErrorMessages.names.containsKey(installErrorCode)
        && InstallErrorMessages.anchors.containsKey(installErrorCode)) {
      String errorCodeName = (String) InstallErrorMessages.names.get(installErrorCode);
      String anchor = (String) InstallErrorMessages.anchors.get(installErrorCode);
      String linkFormat =
          "%s (https://developer.android.com/reference/com/google/android/play"
              + "/core/install/model/InstallErrorCode#%s)";
      linkText = String.format(linkFormat, errorCodeName, anchor);
    }
    return new Object[] {installErrorCode, linkText};
  }
}
