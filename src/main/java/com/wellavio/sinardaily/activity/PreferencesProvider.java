package com.wellavio.sinardaily.activity;

import com.wellavio.sinardaily.SinarDailyApp;

import location.AlertSettings;

import qa.f_2;
import qa.g_2;

// Lazily supplies the app-wide settings instance.
public final class PreferencesProvider extends g_2 implements pa.a_2 {
   public static final PreferencesProvider INSTANCE = new PreferencesProvider();

   public PreferencesProvider() {
      super(0);
   }

   @Override
   public final Object a() {
      // Expects SinarDailyApp.settings to be set before the first call. The value is checked
      // before it is returned.
      AlertSettings settings = SinarDailyApp.settings;
      f_2.c(settings);
      return settings;
   }
}
