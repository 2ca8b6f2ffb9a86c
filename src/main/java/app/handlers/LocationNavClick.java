/*
 * A click listener with two actions chosen by kind. Kind 0 runs the search on the location search
 * screen. Any other value opens LocationActivity from the prayer time fragment. The target must
 * match the type that kind expects, or the cast throws.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import app.listing.PrayerTimeFragment;
import com.wellavio.sinardaily.activity.LocationActivity;
import com.wellavio.sinardaily.activity.LocationSearchActivity;

public final class LocationNavClick implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public LocationNavClick(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    LocationSearchActivity activity = (LocationSearchActivity) this.target;
                    activity.searchLocation();
                    return;
                }
            default:
                {
                    PrayerTimeFragment fragment = (PrayerTimeFragment) this.target;
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached to an activity.
                    fragment.startActivity(new Intent(fragment.requireActivity(), LocationActivity.class));
                    return;
                }
        }
    }
}
