/*
 * Screen for choosing where prayer times are computed. onCreate inflates the layout, wires the
 * toolbar and the two buttons, and asks PrayerTimeViewModel for the zones, with ListResultHandler
 * observing the result. The two dropdown inputs offer the states, then the cities of the chosen
 * state, from the lists held here. A Dexter builder made once in onCreate runs the fine-location
 * permission check, and onResume runs it again when openedSettings is set.
 */
package com.wellavio.sinardaily.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.handlers.ActivityClick;
import app.handlers.LocationActivityBase;
import app.handlers.MaghribClick;
import app.handlers.NavigationClick;
import app.handlers.SingleLocationPermissionListener;
import app.model.Location2;
import app.prayer.inject.ListResultHandler;

import binding.SearchFormBinding;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;
import com.wellavio.sinardaily.R;
import com.wellavio.sinardaily.viewmodel.MainActivityViewModel;
import com.wellavio.sinardaily.viewmodel.PrayerTimeViewModel;

import java.util.ArrayList;
import java.util.List;

import location.AlertSettings;
import location.LocationHelper;

import standin.DeviceLocationClient;

/**
 * Where prayer times are for: a state and city from the server's zones, or the device's location.
 */
public final class LocationActivity extends LocationActivityBase {
    public final String tag = LocationActivity.class.getSimpleName();
    public SearchFormBinding binding;
    /**
     * Both lists start empty; a dropdown shows whatever they hold when it is tapped, so a tap
     * before any zones arrive lists nothing.
     */
    public final List<Location2> locations = new ArrayList<>();
    public final List<String> states = new ArrayList<>();
    public LocationHelper permissionHelper;
    public DexterBuilder dexterBuilder;
    /**
     * When true, the next onResume clears it and rechecks the permission, so each time it is set
     * yields one recheck.
     */
    public boolean openedSettings;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout root = (ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_location, null, false);
        this.binding = new SearchFormBinding(root, root.findViewById(R.id.btn_current_location),
                root.findViewById(R.id.btn_save), root.findViewById(R.id.toolbar),
                root.findViewById(R.id.input_city), root.findViewById(R.id.input_state));
        setContentView(root);
        binding.toolbar.setNavigationOnClickListener(new NavigationClick(this, 0));
        binding.saveButton.setOnClickListener(new MaghribClick(this, 0));
        binding.cancelButton.setOnClickListener(new ActivityClick(this, 0));
        // The state's list is the server's states; the city's, the chosen state's cities
        binding.secondInput.setOnClickListener(view -> showChoices(binding.secondInput, states));
        // Picking a state clears the city, which could belong to another state; the false argument
        // keeps the change from filtering the city dropdown.
        binding.secondInput.setOnItemClickListener((parent, view, position, id) -> binding.firstInput.setText("", false));
        binding.firstInput.setOnClickListener(view -> showChoices(binding.firstInput, citiesOf(binding.secondInput.getText().toString())));
        this.permissionHelper = new LocationHelper(this);
        this.dexterBuilder = Dexter.withContext(this)
                .withPermission("android.permission.ACCESS_FINE_LOCATION")
                .withListener(new SingleLocationPermissionListener(this, new DeviceLocationClient(this)));
        PrayerTimeViewModel zones = new ViewModelProvider(this).get(PrayerTimeViewModel.class);
        // The observer is tied to this activity's lifecycle, so LiveData stops delivering to it
        // once the activity is destroyed.
        zones.prayerZonesData.observe(this, new ListResultHandler(this, 3));
        zones.loadZones();
    }

    /**
     * Back from the location settings, the permission is checked again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.openedSettings) {
            // Cleared before the check so that a later resume with no new trip to settings does
            // not check again.
            this.openedSettings = false;
            this.dexterBuilder.check();
        }
    }

    public final List<String> citiesOf(String state) {
        List<String> cities = new ArrayList<>();
        for (Location2 location : locations) {
            // Exact, case-sensitive match in list order: with zones (A, x), (B, y), (A, z), state
            // A yields [x, z]. getState() must not be null, since equals is called on it.
            if (location.getState().equals(state)) {
                cities.add(location.getCity());
            }
        }
        return cities;
    }

    public final void showChoices(AutoCompleteTextView input, List<String> choices) {
        // A new adapter on each tap keeps the list in step with the current choices; showDropDown
        // opens it without any typing.
        input.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, choices));
        input.showDropDown();
    }

    public MainActivityViewModel getViewModel() {
        // ViewModelProvider returns the same instance for this activity on every call, so all
        // callers share one MainActivityViewModel.
        return new ViewModelProvider(this).get(MainActivityViewModel.class);
    }

    public AlertSettings getLocationPreferences() {
        // Each call builds a new AlertSettings for this activity.
        return new AlertSettings(this);
    }
}
