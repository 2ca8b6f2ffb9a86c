/*
 * Opens the system screen for location sources when a dialog button is pressed. It starts that
 * screen through the context it was given.
 */
package location;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * The "Turn on Location" dialog's button: opens the system's location settings.
 */
public final class LocationDialogClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public LocationDialogClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is not checked, so every button this listener is set on opens the same screen.
        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
