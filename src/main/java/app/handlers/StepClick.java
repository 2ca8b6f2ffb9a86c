/*
 * A click listener with two actions chosen by kind. Kind 0 goes back from the location search
 * screen. Any other value moves the prayer time fragment to the next entry of its alert list.
 */
package app.handlers;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.listing.PrayerTimeFragment;
import com.wellavio.sinardaily.activity.LocationSearchActivity;
import app.model.PrayerTime;

public final class StepClick implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public StepClick(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    ComponentActivity activity = (LocationSearchActivity) this.target;
                    activity.onBackPressed();
                    return;
                }
            default:
                {
                    PrayerTimeFragment fragment = (PrayerTimeFragment) this.target;
                    // Moves to the next prayer time, if there is one
                    if (fragment.retryCount < fragment.alertList.size() - 1) {
                        // The counter is raised before it is used, and the bound check above keeps
                        // the index inside the list.
                        int index = ++fragment.retryCount;
                        fragment.bindPrayerTimes((PrayerTime) fragment.alertList.get(index));
                    }
                    return;
                }
        }
    }
}
