/*
 * A zero-argument function object whose invoke returns the static settings held on the application
 * class; the shared INSTANCE is what lazy holders receive.
 */
package com.wellavio.sinardaily.activity;

import com.wellavio.sinardaily.SinarDailyApp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import location.AlertSettings;

// Lazily supplies the app-wide settings instance.
public final class PreferencesProvider extends Lambda implements Function0 {
   public static final PreferencesProvider INSTANCE = new PreferencesProvider();

   public PreferencesProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      AlertSettings settings = SinarDailyApp.preferences;
      // Throws rather than returning null if the settings have not been set yet.
      Intrinsics.checkNotNull(settings);
      return settings;
   }
}
