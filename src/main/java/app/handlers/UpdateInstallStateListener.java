/*
 * Play Core install-state listener that tells the MainActivity when an update has finished
 * downloading and hands it the same AppUpdateManager. States other than DOWNLOADED are ignored.
 */
package app.handlers;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.wellavio.sinardaily.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateInstallStateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;
    public final AppUpdateManager appUpdateManager;

    // --- Constructor
    public UpdateInstallStateListener(MainActivity activity, AppUpdateManager appUpdateManager) {
        this.activity = activity;
        this.appUpdateManager = appUpdateManager;
    }

    @Override
    public final void onStateUpdate(InstallState stateObject) {
        MainActivity activity = this.activity;
        AppUpdateManager appUpdateManager = this.appUpdateManager;
        InstallState state = (InstallState) stateObject;
        // Each of the three values is checked for null before it is used.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(appUpdateManager, "$appUpdateManager");
        Intrinsics.checkNotNullParameter(state, "state");
        try {
            // Lets the catch below compile, as the exception is not declared by the call
            if (false) {
                throw (IntentSender.SendIntentException) null;
            }
            // Only DOWNLOADED reaches the activity; pending, downloading, installing, installed,
            // failed and canceled states do nothing here.
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                activity.notifyUpdateDownloaded(appUpdateManager);
            }
        } catch (IntentSender.SendIntentException e) {
            // The exception is printed and not rethrown, so the state callback returns normally.
            e.printStackTrace();
        }
    }
}
