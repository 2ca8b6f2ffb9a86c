package app.analytics;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsController;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorCallable implements Callable {
    public final boolean enabled;
    public final CrashlyticsCore settings;
    public final SettingsController reportSender;

    public ExecutorCallable(boolean enabled, CrashlyticsCore settings, SettingsController reportSender) {
        this.enabled = enabled;
        this.settings = settings;
        this.reportSender = reportSender;
    }



    @Override
    public final Object call() {
        // When disabled, nothing is scheduled; the result is always null.
        if (this.enabled) {
            CrashlyticsCore settings = this.settings;
            SettingsController reportSender = this.reportSender;

            // The send task runs on settings.l, so call() returns without waiting for it to
            // finish.
            settings.doBackgroundInitializationAsync(reportSender);
        }

        return null;
    }
}
