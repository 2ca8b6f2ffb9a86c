package app.handlers;

import android.content.DialogInterface;

import com.wellavio.sinardaily.activity.PrayerTimeActivity;
import com.karumi.dexter.DexterBuilder;

import location.LocationHelper;

/**
 * Dialog button handler that turns auto location on, then either asks for location permission or
 * asks to turn location on.
 */
public final class PrayerPermissionClick implements DialogInterface.OnClickListener {
    public final PrayerTimeActivity activity;

    public PrayerPermissionClick(PrayerTimeActivity prayerTimeActivity) {
        this.activity = prayerTimeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PrayerTimeActivity activity = this.activity;
        // Auto location is saved as on before the permission outcome is known, so it stays on even
        // if the user refuses.
        activity.getLocationPreferences().setAutoLocation(true);
        LocationHelper permissionHelper = activity.permissionHelper;
        if (permissionHelper.isLocationEnabled(activity)) {
            DexterBuilder builder = activity.dexterBuilder;
            builder.check();
        } else {
            // The flag records that the reader was sent to turn location on.
            activity.openedSettings = true;
            activity.permissionHelper.showLocationDisabledDialog(activity);
        }
    }
}
