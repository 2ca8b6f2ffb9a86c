/*
 * Kotlin no-argument function that returns the static SinarDailyApp.preferences and serves as the
 * initializer for a lazy value. Calling it before SinarDailyApp.onCreate has set that field makes
 * checkNotNull throw.
 */
package com.wellavio.sinardaily.activity;

import com.wellavio.sinardaily.SinarDailyApp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import location.AlertSettings;

public final class AppPreferencesProvider extends Lambda implements Function0 {
	public static final AppPreferencesProvider INSTANCE = new AppPreferencesProvider();

	public AppPreferencesProvider() {
		super(0);
	}

	@Override
	public final Object invoke() {
		SinarDailyApp.InitLock lock = SinarDailyApp.initLock;
		AlertSettings settings = SinarDailyApp.preferences;
		Intrinsics.checkNotNull(settings);
		return settings;
	}
}
