// Stand-in for kotlin-stdlib's internal PlatformImplementations (IMPLEMENTATIONS), as on JDK 7 and SDK 19 up.
package exceptions;

public final class ThrowableSuppressor {
  public static final ThrowableSuppressor implementation = new ThrowableSuppressor();

  public void addSuppressed(Throwable cause, Throwable exception) {
    cause.addSuppressed(exception);
  }
}
