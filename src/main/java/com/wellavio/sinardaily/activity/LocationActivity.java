package com.wellavio.sinardaily.activity;

import androidx.lifecycle.ViewModelProvider;

import app.handlers.LocationActivityBase;
import app.model.Location2;

import binding.SearchFormBinding;

import com.karumi.dexter.DexterBuilder;
import com.wellavio.sinardaily.viewmodel.MainActivityViewModel;

import java.util.ArrayList;
import java.util.List;

import location.AlertSettings;
import location.LocationHelper;

/**
 * Where prayer times are for: a state and city from the server's zones, or the device's location.
 */
public final class LocationActivity extends LocationActivityBase {
    public final String tag = LocationActivity.class.getSimpleName();
    public SearchFormBinding binding;
    public final List<Location2> locations = new ArrayList<>();
    public final List<String> states = new ArrayList<>();
    public LocationHelper permissionHelper;
    public DexterBuilder dexterBuilder;
    public boolean openedSettings;

    public MainActivityViewModel getViewModel() {
        return new ViewModelProvider(this).get(MainActivityViewModel.class);
    }

    public AlertSettings getLocationPreferences() {
        return new AlertSettings(this);
    }
}
