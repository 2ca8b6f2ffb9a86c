package play.install;

import com.google.android.play.core.install.model.a;
import com.google.android.play.core.tasks.j;

public final class InstallException extends j {
  private final int installErrorCode;

  public InstallException(int installErrorCode) {
    // super must come first, so the message is formatted before the zero check. A zero code still
    // ends in IllegalArgumentException.
    super(String.format("Install Error(%d): %s", messageArgs(installErrorCode)));
    if (installErrorCode == 0) {
      throw new IllegalArgumentException("errorCode should not be 0.");
    }
    this.installErrorCode = installErrorCode;
  }

  @Override
  public int getErrorCode() {
    return installErrorCode;
  }

  // builds the code and the documentation link for the message
  private static Object[] messageArgs(int installErrorCode) {
    // Stays empty unless the code has both a name and an anchor. A code missing from either map
    // gives "Install Error(5): ".
    String linkText = a.a(installErrorCode);
    return new Object[] {installErrorCode, linkText};
  }
}
