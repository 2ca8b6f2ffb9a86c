/*
 * Stand-in for the Play Store, the host of in-app updates, which this host does not have: the real
 * AppUpdateManager cannot reach it. The app's update manager is Play Core's own test double,
 * FakeAppUpdateManager, one for the app as the real factory keeps one. No update is available
 * until a test's own call makes one (setUpdateAvailable).
 */
package standin;

import android.content.Context;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

public final class PlayStoreUpdates {
  private static Context app;
  private static FakeAppUpdateManager updateManager;

  /** In place of AppUpdateManagerFactory.create: the update manager of the context's app. */
  public static synchronized FakeAppUpdateManager create(Context context) {
    if (context.getApplicationContext() != app) {
      app = context.getApplicationContext();
      updateManager = new FakeAppUpdateManager(app);
    }
    return updateManager;
  }
}
