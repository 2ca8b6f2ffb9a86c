/*
 * Decides when to show an app-open ad and keeps one loaded. The constructor registers the manager
 * for every activity's lifecycle, to track the activity last started or resumed, and for the
 * process lifecycle, whose onStart fires when the app comes to the foreground. On that event, if
 * the current activity is SplashActivity, stored preferences decide whether ads are on and whether
 * enough seconds have passed since the last one. If so, showAdIfAvailable shows the held ad or,
 * when none is fresh, starts loading one. The appOpenAd, loadTime and isShowingAd fields link
 * loading, availability checks and the show callbacks.
 */
package com.wellavio.sinardaily.utils;

import ads.AdManagerCall;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzazo;
import com.google.android.gms.internal.ads.zzbab;
import com.google.android.gms.internal.ads.zzbfi;
import com.google.android.gms.internal.ads.zzbfo;
import com.google.android.gms.internal.ads.zzbgm;
import com.google.android.gms.internal.ads.zzbgo;
import com.google.android.gms.internal.ads.zzbhk;
import com.google.android.gms.internal.ads.zzbxe;
import com.google.android.gms.internal.ads.zzciz;
import com.wellavio.sinardaily.SinarDailyApp;
import com.wellavio.sinardaily.activity.SplashActivity;

import java.util.Date;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import location.AlertSettings;
import location.AppOpenAdLoadCallback;

public final class AppOpenManager implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    public AppOpenAd appOpenAd;
    public final SinarDailyApp application;
    public Activity currentActivity;
    public long loadTime;
    public AlertSettings prefs;
    public AppOpenAdLoadCallback loadCallback;
    /**
     * Holds TRUE while an ad is on screen; it starts with no value, which showAdIfAvailable treats
     * the same as FALSE.
     */
    public MutableLiveData<Boolean> isShowingAd;

    public AppOpenManager(SinarDailyApp myApplication) {
        this.isShowingAd = new MutableLiveData<>();
        this.application = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Activity fAct = this.currentActivity;
        if (fAct != null && (fAct instanceof SplashActivity)) {
            String str = "AppOpenManager";
            Log.d(str, "SplashScreenActivity");
            //check inside SP, retrieve the indicator and frequency value
            this.prefs = new AlertSettings(this.application);
            // A missing indicator or frequency yields null; areEqual below compares null-safely,
            // so no indicator means no ad.
            String indicator = prefs.preferences.getString("open_ads_indicator", null);
            String freq = prefs.preferences.getString("open_ads_frequency", null);
            long lastUpdate = prefs.preferences.getLong("PREF_LAST_OPEN_ADS", 0L);

            // The frequency is in seconds and must be a decimal integer string, or Long.parseLong
            // throws NumberFormatException. A missing value means 0, so any elapsed second allows
            // an ad.
            long frequency = freq != null ? Long.parseLong(freq) : 0L;

            // To convert system time in millisecond into second
            long sTime = System.currentTimeMillis() / 1000;
            // Example: last ad at 1000 s, frequency 3600, now 4700: 3700 > 3600, so an ad is
            // attempted. At 4600 the difference equals 3600 and nothing happens.
            if (Intrinsics.areEqual(indicator, "on") && (sTime - lastUpdate) > frequency) {
                //show the ads when time is correct
                showAdIfAvailable();
            }
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    /**
     * An ad counts only while it is held and younger than the limit below, measured from loadTime
     * in milliseconds. An ad loaded 3 h 59 min ago is still used; one loaded 4 h 1 min ago is not.
     */
    public final boolean isAdAvailable() {
        if (this.appOpenAd != null) {
            long dateDifference = new Date().getTime() - this.loadTime;
            if (dateDifference < (long) 14400000) { // 4 hours
                return true;
            }
        }

        return false;
    }

    public final void showAdIfAvailable() {
        // Both must hold: no ad on screen and a fresh ad held. prefs is assigned only in onStart,
        // so this branch depends on onStart having run first.
        if (!Boolean.TRUE.equals(this.isShowingAd.getValue()) && this.isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public final void onAdDismissedFullScreenContent() {
                    // Dropping the shown ad makes isAdAvailable false, so the next call goes to
                    // the loading branch.
                    AppOpenManager.this.appOpenAd = null;
                    AppOpenManager.this.isShowingAd.setValue(Boolean.FALSE);
                }

                @Override
                public final void onAdFailedToShowFullScreenContent(AdError adError) {
                    // The ad is kept after a failed show, so a later call can try it again while
                    // it is still fresh.
                    AppOpenManager.this.isShowingAd.setValue(Boolean.FALSE);
                }

                @Override
                public final void onAdShowedFullScreenContent() {
                    AppOpenManager.this.isShowingAd.setValue(Boolean.TRUE);
                }
            };

            long sTime = System.currentTimeMillis() / 1000;
            SharedPreferences.Editor preferencesEditor = prefs.preferences.edit();
            // Stored in seconds to match the comparison in onStart.
            preferencesEditor.putLong("PREF_LAST_OPEN_ADS", sTime).apply();

            AppOpenAd ad = this.appOpenAd;
            if (ad != null) {
                ad.setFullScreenContentCallback(fullScreenContentCallback);
            }

            // The ad needs an activity to show on; with none held, nothing is shown on this call.
            Activity activity = this.currentActivity;
            if (activity != null) {
                AppOpenAd adToShow = this.appOpenAd;
                if (adToShow != null) {
                    adToShow.show(activity);
                }
            }

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // Only a missing or expired ad triggers a load; a fresh ad that is blocked because
            // another is on screen causes nothing.
            if (!this.isAdAvailable()) {
                this.loadCallback = new AppOpenAdLoadCallback(this);
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest request = new AdRequest(builder);
                AppOpenAdLoadCallback callback = this.loadCallback;
                if (callback != null) {
                    SinarDailyApp context = this.application;
                    Preconditions.checkNotNull(context, "Context cannot be null.");
                    // The request and the callback are handed to the ads SDK loader. Its setup
                    // calls below run over a remote interface and report failure as
                    // RemoteException.
                    zzbab loader = new zzbab(context, request.a, callback);

                    try {
                        zzbfi sdkInstance = zzbfi.H0();
                        zzbgm adLoaderBuilder = zzbgo.f.b;
                        Context loaderContext = loader.b;
                        String loaderId = loader.c;
                        zzbxe adapter = loader.g;
                        Objects.requireNonNull(adLoaderBuilder);
                        loader.a = (zzbhk) new AdManagerCall(adLoaderBuilder, loaderContext, sdkInstance, loaderId, adapter).call(loaderContext, false);
                        zzbfo listener = new zzbfo(loader.e);
                        zzbhk adManager = loader.a;
                        if (adManager != null) {
                            adManager.y3(listener);
                            loader.a.U3(new zzazo(loader.f, loader.c));
                            loader.a.v3(loader.h.a(loader.b, loader.d));
                        }
                    } catch (RemoteException e) {
                        // The failure is only logged and no ad is loaded; a later call to
                        // showAdIfAvailable starts a fresh load.
                        zzciz.i("#007 Could not call remote method.", e);
                    }
                }
            }
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final  void onResume(LifecycleOwner owner) {
    }

    @Override
    public final  void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Started and resumed both update currentActivity, so it follows whichever activity came
        // to the front last.
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Destroying any activity clears the reference, and ads are not shown until another
        // activity starts or resumes.
        this.currentActivity = null;
    }
}
