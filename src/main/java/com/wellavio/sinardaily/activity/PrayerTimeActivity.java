package com.wellavio.sinardaily.activity;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import app.handlers.ActivityClick;
import app.handlers.DatePickerListener;
import app.handlers.MultiLocationPermissionListener;
import app.handlers.PrayerPermissionClick;
import app.handlers.PrayerTimeActivityBase;
import app.handlers.PrayerTimeLocationClick;
import app.handlers.ShareDateClick;
import app.listing.PrayerTimeFragment;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;
import com.wellavio.sinardaily.R;
import com.wellavio.sinardaily.viewmodel.PrayerTimeViewModel;

import location.AlertSettings;
import location.LocationHelper;

import standin.DeviceLocationClient;

/**
 * The prayer-time screen (PrayerTimeFragment), for the saved location or the device's.
 */
public final class PrayerTimeActivity extends PrayerTimeActivityBase {
    public final String tag = PrayerTimeActivity.class.getSimpleName();
    public AlertDialog dialog;
    public LocationHelper permissionHelper;
    public DexterBuilder dexterBuilder;
    public boolean openedSettings;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer_time);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new ActivityClick(this, 1));
        MaterialDatePicker<Long> datePicker = MaterialDatePicker.Builder.datePicker().build();
        datePicker.addOnPositiveButtonClickListener(new DatePickerListener(datePicker, this));
        findViewById(R.id.iv_calendar).setOnClickListener(new ShareDateClick(datePicker, this, 0));
        this.permissionHelper = new LocationHelper(this);
        this.dexterBuilder = Dexter.withContext(this)
                .withPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .withListener(new MultiLocationPermissionListener(this, new DeviceLocationClient(this)));
        // Asked while no location is saved: the device's, or one chosen on the location screen
        this.dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.prayer_location_title)
                .setMessage(R.string.prayer_location_message)
                .setPositiveButton(R.string.prayer_location_auto, new PrayerPermissionClick(this))
                .setNegativeButton(R.string.prayer_location_choose, new PrayerTimeLocationClick(this))
                .create();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new PrayerTimeFragment()).commit();
        }
    }

    /**
     * Back from the location settings, the permission is checked again; a location that follows
     * the device is asked for anew, and its times are loaded by it (the fragment then loads none).
     * Otherwise the fragment loads the saved location's times.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.openedSettings || getLocationPreferences().isAutoLocation()) {
            this.openedSettings = false;
            this.dexterBuilder.check();
        } else if (getLocationPreferences().getLocation() == null) {
            this.dialog.show();
        }
    }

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
        getViewModel().loadLocationTimes(latLon);
    }
}
