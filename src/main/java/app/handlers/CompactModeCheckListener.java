/*
 * Check listener that saves the compact-mode choice to the SettingActivity's preferences whenever
 * the switch changes.
 */
package app.handlers;

import android.widget.CompoundButton;

import com.wellavio.sinardaily.activity.SettingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CompactModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    // --- Constructor
    public CompactModeCheckListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Checked stores COMPACT_MODE_2 and unchecked stores LARGE_MODE under COMPACT_MODE_TYPE,
        // overwriting whatever was saved before.
        if (isChecked) {
            activity.getPreferences().putString("COMPACT_MODE_TYPE", "COMPACT_MODE_2");
        } else {
            activity.getPreferences().putString("COMPACT_MODE_TYPE", "LARGE_MODE");
        }
    }
}
