package com.wellavio.sinardaily.activity;

import app.handlers.MainActivityBase;

import binding.MainActivityBinding;

import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * The main screen: toolbar, drawer menu, bottom navigation and the home, video, reports and
 * prayer-time sections.
 */
public final class MainActivity extends MainActivityBase {
    public MainActivityBinding binding;

    public void refresh(int mode) {
    }

    /**
     * The confirm button of the activity's dialog.
     */
    public void onDialogConfirmed() {
    }

    /**
     * An in-app update has been downloaded and can be installed.
     */
    public void notifyUpdateDownloaded(AppUpdateManager appUpdateManager) {
    }
}
