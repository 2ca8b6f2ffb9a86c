package com.wellavio.sinardaily.activity;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import binding.SearchResultsBinding;

import java.util.ArrayList;
import java.util.List;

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
    public List<Address> addresses = new ArrayList<>();
    public LocationAdapter locationAdapter;

    public void searchLocation() {
    }
}
