package com.wellavio.sinardaily.activity;

import androidx.lifecycle.ViewModelProvider;

import app.handlers.HiltActivityBase;

import com.wellavio.sinardaily.viewmodel.SplashScreenViewModel;

import location.AlertSettings;

/**
 * The launcher screen: loads the app data and the categories, stores them, then opens MainActivity.
 */
public final class SplashActivity extends HiltActivityBase {
    public static int code;
    public final String tag = SplashActivity.class.getSimpleName();
    public AlertSettings alertSettings;

    public SplashScreenViewModel getViewModel() {
        return new ViewModelProvider(this).get(SplashScreenViewModel.class);
    }
}
