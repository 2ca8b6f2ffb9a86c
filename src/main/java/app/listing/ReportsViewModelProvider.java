/*
 * Zero-argument Kotlin function object that returns SinarDailyApp's static AlertSettings instance
 * and asserts that it is non-null. ReportsFragment passes the shared INSTANCE to LazyKt.lazy, so
 * this lookup runs once, on the first getValue call.
 */
package app.listing;

import com.wellavio.sinardaily.SinarDailyApp;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import location.AlertSettings;

public final class ReportsViewModelProvider extends Lambda<AlertSettings> implements Function0<AlertSettings> {
    public static final ReportsViewModelProvider INSTANCE = new ReportsViewModelProvider();

    public ReportsViewModelProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final AlertSettings invoke() {
        SinarDailyApp.InitLock companion = SinarDailyApp.initLock;
        AlertSettings preferences = SinarDailyApp.preferences;
        Intrinsics.checkNotNull(preferences);
        return preferences;
    }
}
