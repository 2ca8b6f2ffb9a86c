// Stand-in for Crashlytics' Utils task-continuation executor (private there).
package a8;

import com.google.firebase.crashlytics.internal.common.ExecutorUtils;

import java.util.concurrent.ExecutorService;

public final class m0_2 {
    public static final ExecutorService a = ExecutorUtils.buildSingleThreadExecutorService("task continuation executor");

    private m0_2() {
    }
}
