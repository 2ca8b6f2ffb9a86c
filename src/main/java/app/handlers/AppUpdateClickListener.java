/*
 * Click handler that asks the AppUpdateManager it was built with to finish an update that Play
 * Core has already downloaded.
 */
package app.handlers;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;
import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateClickListener implements View.OnClickListener {
    public final AppUpdateManager appUpdateManager;

    // --- Constructor
    public AppUpdateClickListener(AppUpdateManager appUpdateManager) {
        this.appUpdateManager = appUpdateManager;
    }

    @Override
    public final void onClick(View view) {
        AppUpdateManager appUpdateManager = this.appUpdateManager;
        // Fails with an exception if the manager is null, before completeUpdate can be called.
        Intrinsics.checkNotNullParameter(appUpdateManager, "$appUpdateManager");
        appUpdateManager.completeUpdate();
    }
}
