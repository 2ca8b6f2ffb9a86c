package com.wellavio.sinardaily.activity;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.handlers.PrayerTimeActivityBase;

import com.karumi.dexter.DexterBuilder;
import com.wellavio.sinardaily.viewmodel.PrayerTimeViewModel;

import location.AlertSettings;
import location.LocationHelper;

/**
 * The prayer-time screen (PrayerTimeFragment), for the saved location or the device's.
 */
public final class PrayerTimeActivity extends PrayerTimeActivityBase {
    public final String tag = PrayerTimeActivity.class.getSimpleName();
    public AlertDialog dialog;
    public LocationHelper permissionHelper;
    public DexterBuilder dexterBuilder;
    public boolean openedSettings;

    public PrayerTimeViewModel getViewModel() {
        return new ViewModelProvider(this).get(PrayerTimeViewModel.class);
    }

    public AlertSettings getLocationPreferences() {
        return new AlertSettings(this);
    }

    /**
     * latLon is "lat,lon", e.g. "3.139,101.6869".
     */
    public void loadPrayerTimes(String latLon) {
    }
}
