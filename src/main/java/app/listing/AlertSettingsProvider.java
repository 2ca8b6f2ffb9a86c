/*
 * Supplies the app-wide AlertSettings from SinarDailyApp.preferences as a no-argument function;
 * the shared instance serves as a lazy initializer.
 */
package app.listing;

import com.wellavio.sinardaily.SinarDailyApp;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import location.AlertSettings;

public final class AlertSettingsProvider extends Lambda implements Function0 {
  public static final AlertSettingsProvider instance = new AlertSettingsProvider();
  
  public AlertSettingsProvider() {
    super(0);
  }
  
  @Override
  public final Object invoke() {
    AlertSettings preferences = SinarDailyApp.preferences;
    // Throws NullPointerException if the app field is still unset when this runs.
    Objects.requireNonNull(preferences);
    return preferences;
  }
}
