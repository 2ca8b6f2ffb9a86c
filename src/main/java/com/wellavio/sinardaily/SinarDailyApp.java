/*
 * Sets up process-wide services for the app. attachBaseContext installs MultiDex, then onCreate
 * starts Time4A, requests a Firebase messaging token, initializes and mutes the Mobile Ads SDK,
 * creates the app-open ad manager and fills the static preferences field. The ads start-up block
 * has to run before the mute block, because the mute block checks that field c of the shared ads
 * manager is set. AppPreferencesProvider reads preferences, so that field holds a value only after
 * onCreate has reached its assignment.
 */
package com.wellavio.sinardaily;

import android.content.Context;
import android.content.IntentFilter;
import android.os.RemoteException;
import android.util.Log;

import app.di.HiltBaseApplication;

import androidx.multidex.MultiDex;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbgq;
import com.google.android.gms.internal.ads.zzbjj;
import com.google.android.gms.internal.ads.zzbjq;
import com.google.android.gms.internal.ads.zzbkk;
import com.google.android.gms.internal.ads.zzblj;
import com.google.android.gms.internal.ads.zzbxa;
import com.google.android.gms.internal.ads.zzbxe;
import com.google.android.gms.internal.ads.zzciz;
import com.google.firebase.messaging.FirebaseMessaging;
import com.wellavio.sinardaily.utils.AppOpenManager;

import internal.AdsFlag;

import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import location.AlertSettings;

import net.time4j.android.ApplicationStarter;
import net.time4j.android.spi.AndroidResourceLoader;

import kotlin.jvm.internal.Intrinsics;

public final class SinarDailyApp extends HiltBaseApplication {
	public static final InitLock initLock = new InitLock();
	/**
	 * Stays null until onCreate assigns it near its end, so any code that reads it must run after
	 * application start-up.
	 */
	public static AlertSettings preferences;

	@Override
	public final void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Installing in attachBaseContext, before onCreate, makes classes in secondary dex files
		// loadable before any start-up code uses them.
		MultiDex.install(this);
	}

	@Override
	public final void onCreate() {
		super.onCreate();

		// Time4A start-up: resource loader, time zone receiver and background preloading
		ApplicationStarter.initialize(this, true);

		// The returned task is not observed, so this call only starts the token fetch. The same
		// call is made again at the end of onCreate.
		FirebaseMessaging.getInstance().getToken();

		// Mobile Ads SDK initialization
		zzbjq adsManager = zzbjq.a();
		Object lock = adsManager.b;
		synchronized (lock) {
			// Holding lock b while setting d means that, within one process, only the first caller
			// that finds both d and e false runs this block.
			if (!adsManager.d && !adsManager.e) {
				adsManager.d = true;
				try {
					if (zzbxa.b == null) {
						zzbxa.b = new zzbxa();
					}
					zzbxa.b.a(this, null);
					adsManager.c(this);
					adsManager.c.i3(new zzbxe());
					adsManager.c.i();
					adsManager.c.z1(null, ObjectWrapper.wrap(null));
					RequestConfiguration config = adsManager.f;
					// The configuration is sent only when field a or field b differs from -1. If
					// sending it fails, the error is logged and start-up continues.
					if (config.a != -1 || config.b != -1) {
						try {
							adsManager.c.L0(new zzbkk(config));
						} catch (RemoteException e) {
							zzciz.e("Unable to set request configuration parcel.", e);
						}
					}
					zzblj.c(this);
					AdsFlag initFlag = zzblj.n3;
					// When the flag read through zzbgq is false and the string from b() does not
					// end in "0", the message is logged and field g is replaced with a new zzbjj.
					if (!zzbgq.d.c.a(initFlag).booleanValue() && !adsManager.b().endsWith("0")) {
						zzciz.d("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
						adsManager.g = new zzbjj();
					}
				} catch (RemoteException e) {
					// A RemoteException from any step above is logged, and d stays true, so the
					// block is not run again.
					zzciz.h("MobileAdsSettingManager initialization failed", e);
				}
			}
		}

		// Mute ad audio
		zzbjq muteManager = zzbjq.a();
		synchronized (muteManager.b) {
			// Throws IllegalStateException if field c is still null, for example when the start-up
			// block did not assign it.
			Preconditions.checkState(muteManager.c != null, "MobileAds.initialize() must be called prior to setting app muted state.");
			try {
				muteManager.c.s0(true);
			} catch (RemoteException e) {
				zzciz.e("Unable to set app mute state.", e);
			}
		}

		appOpenManager = new AppOpenManager(this);
		Context applicationContext = getApplicationContext();
		// Throws NullPointerException naming applicationContext if the context is null, before
		// AlertSettings is built.
		Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
		preferences = new AlertSettings(applicationContext);

		FirebaseMessaging.getInstance().getToken();
	}
	public static final class InitLock{

	}
	public AppOpenManager appOpenManager;
}
