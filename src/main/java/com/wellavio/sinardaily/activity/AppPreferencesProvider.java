package com.wellavio.sinardaily.activity;

import com.wellavio.sinardaily.SinarDailyApp;

import functions.Producer;

import location.AlertSettings;

import runtime.BaseLambda;
import runtime.Intrinsics;

/**
 * Supplies the application-wide AlertSettings to lazy holders such as
 * IntentForwardingActivity.appProvider.
 */
public final class AppPreferencesProvider extends BaseLambda implements Producer {
	public static final AppPreferencesProvider INSTANCE = new AppPreferencesProvider();

	public AppPreferencesProvider() {
		super(0);
	}

	@Override
	public final Object produce() {
		SinarDailyApp.InitLock lock = SinarDailyApp.initLock;
		AlertSettings settings = SinarDailyApp.preferences;
		// Throws if called before SinarDailyApp.onCreate has assigned preferences.
		Intrinsics.checkNotNull(settings);
		return settings;
	}
}
