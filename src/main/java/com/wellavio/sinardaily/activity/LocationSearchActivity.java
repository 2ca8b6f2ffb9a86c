/*
 * Lets the reader look up an address by typing. Each change in the search field restarts a
 * half-second timer on the main-thread handler. When the timer fires, searchLocation asks the
 * Geocoder for up to five matches and gives them to the LocationAdapter. If fine or coarse
 * location may be read, the device's last location is also requested and handed to
 * ActivityEventHandler. The handler, its pending runnable and the address list are shared by
 * onCreate, the text watcher, searchLocation and onDestroy.
 */
package com.wellavio.sinardaily.activity;

import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics.ActivityEventHandler;
import app.handlers.LocationNavClick;
import app.handlers.StepClick;

import binding.SearchResultsBinding;

import com.wellavio.sinardaily.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import standin.DeviceLocationClient;

import ui.adapter.LocationAdapter;

/**
 * Searching an address with the geocoder; the chosen one is returned to the caller.
 */
public final class LocationSearchActivity extends AppCompatActivity {
    public static int requestId;
    public SearchResultsBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pendingRunnable;
    public Geocoder geocoder;
    /**
     * Starts empty and is the list the adapter is built with; searchLocation replaces both this
     * field and the adapter's field with each non-null result.
     */
    public List<Address> addresses = new ArrayList<>();
    public LocationAdapter locationAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout root = (ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_location_search, null, false);
        this.binding = new SearchResultsBinding(root, root.findViewById(R.id.search_input),
                root.findViewById(R.id.clear_button), root.findViewById(R.id.result_list),
                root.findViewById(R.id.toolbar));
        setContentView(root);
        binding.toolbar.setNavigationOnClickListener(new StepClick(this, 0));
        binding.clearButton.setOnClickListener(new LocationNavClick(this, 0));
        this.geocoder = new Geocoder(this, Locale.getDefault());
        this.locationAdapter = new LocationAdapter(this, addresses);
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        binding.resultList.setAdapter(locationAdapter);
        // Typing searches once the reader pauses
        this.pendingRunnable = this::searchLocation;
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancel, then post again: typing five letters 200 ms apart runs a single search,
                // 500 ms after the last letter.
                handler.removeCallbacks(pendingRunnable);
                handler.postDelayed(pendingRunnable, 500);
            }
        });
        // The addresses around the device, when its location may be read
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            new DeviceLocationClient(this).getLastLocation().addOnSuccessListener(new ActivityEventHandler(this, 2));
        }
    }

    @Override
    public final void onDestroy() {
        // Without this, a search still waiting on the handler would run after the screen is gone.
        handler.removeCallbacks(pendingRunnable);
        super.onDestroy();
    }

    /**
     * The addresses the geocoder finds for the typed text (at most 5).
     */
    public void searchLocation() {
        String query = binding.searchInput.getText().toString().trim();
        // An empty or blank field keeps the last results on screen instead of clearing them.
        if (query.isEmpty()) {
            return;
        }
        try {
            // A null answer or an IOException leaves the shown list as it was.
            List<Address> found = geocoder.getFromLocationName(query, 5);
            if (found != null) {
                addresses = found;
                locationAdapter.addresses = found;
                locationAdapter.notifyDataSetChanged();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
