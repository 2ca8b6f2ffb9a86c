// Stand-in for CrashlyticsCore's background-initialisation Callable (package-private there).
package a8;

import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.settings.SettingsController;

import java.util.concurrent.Callable;

public final class u_2 implements Callable<Task<Void>> {
    private final v_2 core;
    private final SettingsController settings;

    public u_2(v_2 core, SettingsController settings) {
        this.core = core;
        this.settings = settings;
    }

    @Override
    public Task<Void> call() {
        return core.core.doBackgroundInitializationAsync(settings);
    }
}
