/*
 * A click listener with two actions chosen by kind. Kind 0 checks the state and city inputs on the
 * location screen, then looks up the city among the activity's locations. If it finds one, it
 * saves it with auto location off and closes the screen. Any other value cycles the Maghrib alert
 * sound on the prayer time fragment.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;

import app.listing.PrayerTimeFragment;
import app.model.Location2;
import com.wellavio.sinardaily.activity.LocationActivity;
import binding.PrayerTimeBinding;
import binding.SearchFormBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MaghribClick implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MaghribClick(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    LocationActivity activity = (LocationActivity) this.target;
                    SearchFormBinding binding = activity.binding;
                    CharSequence stateText = binding.secondInput.getText();
                    // The state field is checked first; when it is empty, only it gets an error
                    // and the city field is not checked.
                    if (stateText == null || stateText.length() == 0) {
                        activity.binding.secondInput.setError("Sila pilih negeri");
                    } else {
                        CharSequence cityText = activity.binding.firstInput.getText();
                        if (!(cityText == null || cityText.length() == 0)) {
                            // Finds the location whose name matches the chosen city
                            Object found = null;
                            for (Object item : activity.locations) {
                                String name = ((Location2) item).getCity();
                                // The match is case sensitive because ignoreCase is false. The
                                // first match wins, so a duplicate city name resolves to the
                                // earlier entry in the list.
                                if (StringsKt.equals(name, activity.binding.firstInput.getText().toString(), false)) {
                                    found = item;
                                    break;
                                }
                            }
                            Location2 location = (Location2) found;
                            // When no location has that city name, nothing is saved, no error is
                            // set and the screen stays open.
                            if (location != null) {
                                // Auto location is switched off before the chosen location is
                                // saved, and the screen closes only after both steps.
                                activity.getLocationPreferences().setAutoLocation(false);
                                activity.getLocationPreferences().saveLocation(location);
                                activity.finish();
                            }
                            return;
                        }
                        // Reached only when the state is filled in but the city is empty.
                        activity.binding.firstInput.setError("Sila pilih bandar");
                    }
                    return;
                }
            default:
                {
                    PrayerTimeFragment fragment = (PrayerTimeFragment) this.target;
                    // Gets the stored Maghrib sound; null or empty means nothing has been saved
                    // yet.
                    String sound = fragment.getAlertSettings().preferences.getString("MAGHRIB_ALERT", null);
                    // No saved sound yet: fall back to the default azan sound
                    if (sound == null || sound.length() == 0) {
                        PrayerTimeBinding binding = fragment.binding;
                        // checkNotNull throws NullPointerException when the fragment's binding is
                        // null.
                        Intrinsics.checkNotNull(binding);
                        ImageView ivMaghrib = binding.ivMaghrib;
                        fragment.cycleAlertSound(ivMaghrib, "AZAN_SOUND", "MAGHRIB_ALERT");
                    } else {
                        PrayerTimeBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ImageView ivMaghrib = binding.ivMaghrib;
                        fragment.cycleAlertSound(ivMaghrib, sound, "MAGHRIB_ALERT");
                    }
                    return;
                }
        }
    }
}
