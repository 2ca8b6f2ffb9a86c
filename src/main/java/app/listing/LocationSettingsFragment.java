/*
 * Settings screen for location push notifications that ties a switch preference to location
 * services and the fine-location permission. onAttach prepares one DexterBuilder that every later
 * check reuses. A switch click either checks the permission at once or, when location is off,
 * shows a dialog and defers the check to the next onResume. EventBus events received while the
 * fragment is started enable or reset the switch.
 */
package app.listing;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;
import androidx.preference.TwoStatePreference;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;

import java.util.Objects;

import location.LocationHelper;
import location.LocationNotificationEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import standin.DeviceLocationClient;

public final class LocationSettingsFragment extends PreferenceFragmentCompat {
    public static final String TAG = LocationSettingsFragment.class.getSimpleName();
    /**
     * Built in onAttach; onResume and onPreferenceTreeClick call check() on it, so both depend on
     * attach having run.
     */
    public DexterBuilder dexterBuilder;
    public LocationHelper permissionHelper;
    /**
     * Set when the location-disabled dialog is shown and cleared on the next onResume, which then
     * runs the deferred check once.
     */
    public boolean pendingPermissionCheck;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The location client is made from the fragment context and passed to the listener, which
        // reads the last location once permission is granted.
        this.permissionHelper = new LocationHelper(this.requireActivity());
        FusedLocationProviderClient locationClient = new DeviceLocationClient(this.requireContext());
        DexterBuilder builder = Dexter.withContext(LocationSettingsFragment.this.getContext())
                .withPermission("android.permission.ACCESS_FINE_LOCATION")
                .withListener(new LocationPermissionListener(this, locationClient));

        this.dexterBuilder = builder;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.pendingPermissionCheck) {
            // Cleared before check() so that a later resume does not repeat it: the user leaves to
            // enable location, comes back, and the check runs exactly once.
            this.pendingPermissionCheck = false;
            DexterBuilder builder = this.dexterBuilder;
            builder.check();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so onNotificationEvent is delivered only
        // while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(com.wellavio.sinardaily.R.xml.preference_location_notification, rootKey);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // A null preference falls through to the superclass.
        if (preference != null) {
            TwoStatePreference switchPreference = (SwitchPreference) this.findPreference(this.getString(com.wellavio.sinardaily.R.string.pref_key_current_location_push));
            boolean isLocationPushKey = Objects.equals(preference.getKey(), this.getString(com.wellavio.sinardaily.R.string.pref_key_current_location_push));
            boolean handled = true;
            // A click on the location push switch is reported as handled whether or not the switch
            // was turned on; only a switch that is now checked starts the location and permission
            // flow.
            if (isLocationPushKey) {
                if (switchPreference != null && switchPreference.isChecked()) {
                    if (this.permissionHelper.isLocationEnabled(this.requireContext())) {
                        this.dexterBuilder.check();
                    } else {
                        // Location is off: ask the user to turn it on, then check permission on resume.
                        this.pendingPermissionCheck = true;
                        this.permissionHelper.showLocationDisabledDialog(this.requireContext());
                    }
                }
            } else {
                // Other keys return false without consulting the superclass.
                handled = false;
            }

            return handled;
        }

        return super.onPreferenceTreeClick(preference);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onNotificationEvent(LocationNotificationEvent event) {
        SwitchPreference switchPreference = (SwitchPreference) this.findPreference(this.getString(com.wellavio.sinardaily.R.string.pref_key_current_location_push));
        // A null event counts as disabled, so the switch is unchecked and greyed out; an enabled
        // event only re-enables it and leaves its checked state alone.
        if (event != null && event.enabled) {
            if (switchPreference != null) {
                switchPreference.setEnabled(true);
            }
        } else {
            if (switchPreference != null) {
                switchPreference.setChecked(false);
            }

            if (switchPreference != null) {
                switchPreference.setEnabled(false);
            }
        }

    }
}
