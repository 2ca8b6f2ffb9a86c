package com.wellavio.sinardaily.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.ActivityEventHandler;
import app.analytics.CategoryUpdateHandler;
import app.handlers.HiltActivityBase;
import app.model.Category;
import app.prayer.inject.LocationResultHandler;
import app.ui.dispatch.CallbackAdapter;

import com.wellavio.sinardaily.R;
import com.wellavio.sinardaily.SinarDailyApp;
import com.wellavio.sinardaily.viewmodel.SplashScreenViewModel;

import java.util.List;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme chosen in the settings (ThemeModeCheckListener) holds from the app's start.
        String themeMode = SinarDailyApp.preferences.getString("PREF_KEY_THEME_MODE");
        if ("DAY_MODE".equals(themeMode)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if ("NIGHT_MODE".equals(themeMode)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.alertSettings = SinarDailyApp.preferences;
        SplashScreenViewModel viewModel = getViewModel();
        // The app data first; its observer stores it and loads the categories, whose lists are
        // stored before the full list (set last) opens the main screen.
        viewModel.appData.observe(this, new LocationResultHandler(this, 2));
        viewModel.navigationLiveData.observe(this, new CategoryUpdateHandler(this, 1));
        viewModel.reportLiveData.observe(this, new ActivityEventHandler(this, 5));
        viewModel.sdtvLiveData.observe(this, list -> putList("PREF_KEY_VIDEO_CATEGORY", list));
        viewModel.menuLiveData.observe(this, list -> putList("PREF_KEY_SUB_CATEGORY", list));
        viewModel.categoryLiveData.observe(this, new CallbackAdapter(this, 0));
        new SplashStarter(this).execute();
    }

    /**
     * As the other category observers: an empty list leaves the stored one.
     */
    private void putList(String key, List<Category> list) {
        if (list != null && list.size() > 0 && alertSettings != null) {
            alertSettings.putList(key, list);
        }
    }

    /**
     * A deep link forwarded here (extra "article" or "url-open-in-app-browser") goes on to the
     * main screen with it.
     */
    @Override
    public void startActivity(Intent intent) {
        if (intent.getComponent() != null && MainActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent.putExtras(getIntent());
        }
        super.startActivity(intent);
    }
}
