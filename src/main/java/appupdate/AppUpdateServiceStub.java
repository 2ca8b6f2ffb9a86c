package appupdate;

/** Base class for implementations of AppUpdateService functionality. */
public abstract class AppUpdateServiceStub extends BaseStub implements AppUpdateService {
  public static final int ZERO;

  static {
    ZERO = 0;
  }

  /**
   * Subclasses provide both request methods; the descriptor passed up is null.
   */
  protected AppUpdateServiceStub() {
    super(null);
  }
}
