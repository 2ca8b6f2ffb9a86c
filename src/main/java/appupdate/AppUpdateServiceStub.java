package appupdate;

/** Base class for implementations of AppUpdateService functionality. */
public abstract class AppUpdateServiceStub extends BaseStub implements AppUpdateService {
  public static final int ZERO;

  static {
    ZERO = 0;
  }

  /**
   * Subclasses provide both request methods; the descriptor passed up is the one the proxy sends.
   */
  protected AppUpdateServiceStub() {
    super("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
  }
}
