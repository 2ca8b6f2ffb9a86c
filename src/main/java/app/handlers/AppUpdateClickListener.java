package app.handlers;

import android.view.View;

import g7.b_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Button handler that hands the click to appUpdateManager's d().
 */
public final class AppUpdateClickListener implements View.OnClickListener {
    public final b_2 appUpdateManager;

    // --- Constructor
    public AppUpdateClickListener(b_2 appUpdateManager) {
        this.appUpdateManager = appUpdateManager;
    }

    @Override
    public final void onClick(View view) {
        b_2 appUpdateManager = this.appUpdateManager;
        // Throws if the listener was built with a null manager.
        Intrinsics.checkNotNullParameter(appUpdateManager, "$appUpdateManager");
        appUpdateManager.d();
    }
}
