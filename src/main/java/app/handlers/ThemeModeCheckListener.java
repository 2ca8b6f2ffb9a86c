/*
 * Radio-group listener that saves the chosen theme under PREF_KEY_THEME_MODE and applies the
 * matching AppCompat night mode. radioFirst maps to day mode, radioSecond to night mode, and every
 * other id to following the system.
 */
package app.handlers;

import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;

import binding.SettingsBinding;
import com.wellavio.sinardaily.activity.SettingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeModeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingActivity activity;

    // --- Constructor
    public ThemeModeCheckListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SettingActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SettingsBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Ids are compared with the binding's buttons, and binding is read again for each
        // comparison, so buttons are matched by view id and not by position.
        if (checkedId == binding.radioFirst.getId()) {
            // The string is stored before setDefaultNightMode is called, so it is already saved if
            // AppCompat recreates activities for the new mode.
            activity.getPreferences().putString("PREF_KEY_THEME_MODE", "DAY_MODE");
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            SettingsBinding currentBinding = activity.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (checkedId == currentBinding.radioSecond.getId()) {
                activity.getPreferences().putString("PREF_KEY_THEME_MODE", "NIGHT_MODE");
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                // Any other id, including -1 when the group's check is cleared, selects
                // SYSTEM_MODE.
                activity.getPreferences().putString("PREF_KEY_THEME_MODE", "SYSTEM_MODE");
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            }
        }
    }
}
