/*
 * A dialog button handler that opens LocationActivity from the prayer time screen, whatever dialog
 * or button triggered it.
 */
package app.handlers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.wellavio.sinardaily.activity.LocationActivity;
import com.wellavio.sinardaily.activity.PrayerTimeActivity;

public final class PrayerTimeLocationClick implements DialogInterface.OnClickListener {
    public final PrayerTimeActivity activity;

    public PrayerTimeLocationClick(PrayerTimeActivity prayerTimeActivity) {
        this.activity = prayerTimeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The prayer time activity is both the context that launches the screen and the source of
        // the intent.
        Context context = this.activity;
        context.startActivity(new Intent(context, LocationActivity.class));
    }
}
