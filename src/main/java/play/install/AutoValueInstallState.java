/*
 * Immutable value holder for a Play Core InstallState: status, bytes downloaded, total bytes,
 * error code and package name. The constructor rejects a null package name, which lets equals,
 * hashCode and toString call methods on it without checks. equals accepts any InstallState and
 * compares through its accessors.
 */
package play.install;

import com.google.android.play.core.install.InstallState;

public final class AutoValueInstallState extends InstallState {
  public final int installStatus;
  public final long bytesDownloaded;
  public final long totalBytesToDownload;
  public final int installErrorCode;
  public final String packageName;

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else {
      if (o instanceof InstallState) {
        InstallState state = (InstallState)o;
        // All five values must match. A null name from another implementation just makes
        // String.equals return false.
        if (installStatus == state.installStatus()
            && bytesDownloaded == state.bytesDownloaded()
            && totalBytesToDownload == state.totalBytesToDownload()
            && installErrorCode == state.installErrorCode()
            && packageName.equals(state.packageName())) {
          return true;
        }
      }

      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Same as starting at 1 and multiplying by 1000003 before XORing the status, e.g. status 2
    // gives 1000001.
    int h$ = installStatus ^ 1000003;
    long q$ = bytesDownloaded;
    // Each long is folded by XORing its high and low 32 bits before being mixed in.
    h$ = h$ * 1000003 ^ (int)(q$ ^ q$ >>> 32);
    q$ = totalBytesToDownload;
    h$ = h$ * 1000003 ^ (int)(q$ ^ q$ >>> 32);
    h$ = h$ * 1000003 ^ installErrorCode;
    h$ = h$ * 1000003 ^ packageName.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    int status = installStatus;
    long downloaded = bytesDownloaded;
    long total = totalBytesToDownload;
    int errorCode = installErrorCode;
    String name = packageName;
    // Presizes the buffer from the package name length plus a fixed margin for the labels and
    // numbers.
    StringBuilder builder = new StringBuilder(name.length() + 164);
    builder.append("InstallState{installStatus=");
    builder.append(status);
    builder.append(", bytesDownloaded=");
    builder.append(downloaded);
    builder.append(", totalBytesToDownload=");
    builder.append(total);
    builder.append(", installErrorCode=");
    builder.append(errorCode);
    builder.append(", packageName=");
    builder.append(name);
    builder.append("}");
    return builder.toString();
  }

  public AutoValueInstallState(int installStatus, long bytesDownloaded, long totalBytesToDownload, int installErrorCode, String packageName) {
    this.installStatus = installStatus;
    this.bytesDownloaded = bytesDownloaded;
    this.totalBytesToDownload = totalBytesToDownload;
    this.installErrorCode = installErrorCode;
    // A null name throws before assignment, so every instance has a non-null packageName.
    if (packageName == null) {
      throw new NullPointerException("Null packageName");
    } else {
      this.packageName = packageName;
    }
  }

  @Override
  public final long bytesDownloaded() {
    return bytesDownloaded;
  }

  @Override
  public final int installErrorCode() {
    return installErrorCode;
  }

  @Override
  public final int installStatus() {
    return installStatus;
  }

  @Override
  public final String packageName() {
    return packageName;
  }

  @Override
  public final long totalBytesToDownload() {
    return totalBytesToDownload;
  }
}
