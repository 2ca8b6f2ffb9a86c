package com.wellavio.sinardaily;

import android.content.Context;

import androidx.multidex.MultiDex;

import app.di.HiltBaseApplication;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.messaging.FirebaseMessaging;
import com.wellavio.sinardaily.utils.AppOpenManager;

import kotlin.jvm.internal.Intrinsics;

import location.AlertSettings;

import net.time4j.android.ApplicationStarter;

public final class SinarDailyApp extends HiltBaseApplication {
	public static final InitLock initLock = new InitLock();
	public static AlertSettings preferences;

	@Override
	public final void attachBaseContext(Context base) {
		// Runs after super so that the base context is already attached.
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

	@Override
	public final void onCreate() {
		super.onCreate();

		// Time4A start-up: resource loader, time zone receiver and background preloading
		ApplicationStarter.initialize(this, true);

		FirebaseMessaging.getInstance().getToken();

		// Mobile Ads SDK initialization
		MobileAds.initialize(this);

		// Mute ad audio
		MobileAds.setAppMuted(true);

		appOpenManager = new AppOpenManager(this);
		Context applicationContext = getApplicationContext();
		Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
		// Static, so it must be assigned before AppPreferencesProvider reads it.
		preferences = new AlertSettings(applicationContext);

		FirebaseMessaging.getInstance().getToken();
	}
	public static final class InitLock{

	}
	public AppOpenManager appOpenManager;
}
