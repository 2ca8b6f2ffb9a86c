/*
 * Kotlin Function0 singleton that returns the app-wide SinarDailyApp.preferences; HomeFragment
 * wraps it in LazyKt.lazy, so the field is read on first use.
 */
package app.listing;

import com.wellavio.sinardaily.SinarDailyApp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import location.AlertSettings;

public final class PreferencesProvider extends Lambda implements Function0 {
    public static final PreferencesProvider INSTANCE = new PreferencesProvider();

    @Override
    public final AlertSettings invoke() {
        AlertSettings preferences = SinarDailyApp.preferences;
        return preferences;
    }

    public PreferencesProvider() {
        // Arity 0 for Kotlin's Lambda base, matching Function0.
        super(0);
    }
}
