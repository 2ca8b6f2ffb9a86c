// Stand-in for Crashlytics' CrashlyticsCore as ExecutorCallable reads it: the core and its executor (private there).
package a8;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import java.util.concurrent.Executor;

public final class v_2 {
    public final CrashlyticsCore core;
    public final Executor l;

    public v_2(CrashlyticsCore core, Executor executor) {
        this.core = core;
        this.l = executor;
    }
}
