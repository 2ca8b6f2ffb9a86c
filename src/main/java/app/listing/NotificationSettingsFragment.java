/*
 * Preference screen for a single notification on/off switch. When the preferences are created, it
 * reads the stored switch value, posts a LocationNotificationEvent carrying that value on the
 * default EventBus, and sets the summary text for that state. A click on the switch posts the
 * switch's checked state the same way and updates the summary. The click also subscribes to or
 * unsubscribes from the Firebase Messaging topic ALL.
 */
package app.listing;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

import com.google.firebase.messaging.FirebaseMessaging;
import com.wellavio.sinardaily.R;

import org.greenrobot.eventbus.EventBus;
import app.prayer.inject.ListResultHandler;

import kotlin.jvm.internal.Intrinsics;
import location.LocationNotificationEvent;

public final class NotificationSettingsFragment extends PreferenceFragmentCompat {
    @Override // androidx.preference.PreferenceFragmentCompat
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
    }

    @Override // androidx.preference.PreferenceFragmentCompat
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preference_notification_settings, rootKey);
        SwitchPreference switchPreference = (SwitchPreference) findPreference(getString(R.string.pref_key_notification_on_off));
        // The value comes from default shared preferences rather than from the switch, and it
        // counts as on when the key has never been stored.
        boolean notificationsOn = PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean(getString(R.string.pref_key_notification_on_off), true);
        EventBus.getDefault().post(new LocationNotificationEvent(notificationsOn));
        if (notificationsOn) {
            Intrinsics.checkNotNull(switchPreference);
            // Only the summary for the current state is set here; the summary for the other state
            // is left as it is.
            switchPreference.setSummaryOn(getContext() != null ? getContext().getString(R.string.notification_on) : null);
        } else {
            Intrinsics.checkNotNull(switchPreference);
            switchPreference.setSummaryOff(getContext() != null ? getContext().getString(R.string.notification_off) : null);
        }
    }

    @Override // androidx.preference.PreferenceFragmentCompat
    public final boolean onPreferenceTreeClick(Preference preference) {
        SwitchPreference switchPreference = (SwitchPreference) findPreference(getString(R.string.pref_key_notification_on_off));
        Intrinsics.checkNotNull(preference);
        // Every other preference returns false, which marks the click as not handled by this
        // method.
        if (!Intrinsics.areEqual(preference.getKey(), getString(R.string.pref_key_notification_on_off))) {
            return false;
        }
        // Posts the switch's checked state, or false if no switch with that key exists.
        EventBus.getDefault().post(new LocationNotificationEvent(switchPreference != null ? switchPreference.isChecked() : false));
        Intrinsics.checkNotNull(switchPreference);
        if (switchPreference.isChecked()) {
            switchPreference.setSummaryOn(getContext() != null ? getContext().getString(R.string.notification_on) : null);
            // The ALL topic subscription follows the switch: checked subscribes here, and
            // unchecked unsubscribes below.
            FirebaseMessaging.getInstance().subscribeToTopic("ALL");
            return true;
        }
        switchPreference.setSummaryOff(getContext() != null ? getContext().getString(R.string.notification_off) : null);
        FirebaseMessaging.getInstance().unsubscribeFromTopic("ALL");
        return true;
    }
}
