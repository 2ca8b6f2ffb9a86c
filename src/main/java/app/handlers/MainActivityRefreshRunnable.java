/*
 * Runnable that calls refresh(1) on the MainActivity it holds; each run makes one such call, on
 * whatever thread runs it.
 */
package app.handlers;

import com.wellavio.sinardaily.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivityRefreshRunnable implements Runnable {
    public final MainActivity activity;

    // --- Constructor
    public MainActivityRefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.refresh(1);
    }
}
