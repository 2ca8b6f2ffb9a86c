/*
 * Callable that does nothing and returns null when enabled is false. When enabled, it builds a u_2
 * from the settings and the report sender, pairs it with a new TaskCompletionSource inside an
 * l0_2, and hands that to the executor read from the settings object's field l. call returns null
 * in both cases, without waiting for that work.
 */
package app.analytics;

import a8.l0_2;
import a8.m0_2;
import a8.u_2;
import a8.v_2;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.settings.SettingsController;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorCallable implements Callable {
    public final boolean enabled;
    public final v_2 settings;
    public final SettingsController reportSender;

    public ExecutorCallable(boolean enabled, v_2 settings, SettingsController reportSender) {
        this.enabled = enabled;
        this.settings = settings;
        this.reportSender = reportSender;
    }



    @Override
    public final Object call() {
        if (this.enabled) {
            v_2 settings = this.settings;
            SettingsController reportSender = this.reportSender;
            Executor settingsExecutor = settings.l;
            u_2 sendTask = new u_2(settings, reportSender);

            ExecutorService executor = m0_2.a;

            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();

            // execute only queues the work and returns at once, so call does not wait for it to
            // finish.
            settingsExecutor.execute(new l0_2(sendTask, taskCompletionSource));
        }

        return null;
    }
}
