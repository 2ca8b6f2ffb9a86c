/*
 * One click listener serves four screens, and kind picks which one. Kind 0 starts the location
 * permission check on the location screen. Kinds 1 and 2 go back from the prayer time and social
 * login screens. Any other value cycles the Isyak alert sound on the prayer time fragment. The
 * target is cast to the type that kind expects, so a mismatched pair throws ClassCastException on
 * click.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;

import app.listing.PrayerTimeFragment;
import com.wellavio.sinardaily.activity.LocationActivity;
import com.wellavio.sinardaily.activity.PrayerTimeActivity;
import com.wellavio.sinardaily.activity.SocialLoginActivity;
import com.karumi.dexter.DexterBuilder;
import binding.PrayerTimeBinding;
import kotlin.jvm.internal.Intrinsics;
import location.LocationHelper;

public final class ActivityClick implements View.OnClickListener {
    /**
     * Picks the branch in onClick; every value other than 0, 1 and 2 takes the fragment branch, so
     * a negative or large kind still reaches it.
     */
    public final int kind;
    /**
     * Holds the screen or fragment the branch acts on, typed as Object because each kind needs a
     * different class.
     */
    public final Object target;

    public ActivityClick(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    LocationActivity activity = (LocationActivity) this.target;
                    LocationHelper permissionHelper = activity.permissionHelper;
                    // When location is off, the "turn on location" dialog is shown instead, and
                    // openedSettings records that.
                    if (permissionHelper.isLocationEnabled(activity)) {
                        DexterBuilder builder = activity.dexterBuilder;
                        // Location services are on, so the Dexter permission request set up on the
                        // activity is run now.
                        builder.check();
                    } else {
                        activity.openedSettings = true;
                        activity.permissionHelper.showLocationDisabledDialog(activity);
                    }
                    return;
                }
            case 1:
                {
                    ComponentActivity activity = (PrayerTimeActivity) this.target;
                    activity.onBackPressed();
                    return;
                }
            case 2:
                {
                    SocialLoginActivity activity = (SocialLoginActivity) this.target;
                    activity.onBackPressed();
                    return;
                }
            default:
                {
                    PrayerTimeFragment fragment = (PrayerTimeFragment) this.target;
                    // Gets the stored Isyak sound; null or empty means nothing has been saved yet.
                    String sound = fragment.getAlertSettings().preferences.getString("ISYAK_ALERT", null);
                    // No saved sound yet: fall back to the default azan sound
                    if (sound == null || sound.length() == 0) {
                        PrayerTimeBinding binding = fragment.binding;
                        // checkNotNull throws NullPointerException when the fragment's binding is
                        // null, so this click needs a bound view.
                        Intrinsics.checkNotNull(binding);
                        ImageView ivIsyak = binding.ivIsyak;
                        fragment.cycleAlertSound(ivIsyak, "AZAN_SOUND", "ISYAK_ALERT");
                    } else {
                        PrayerTimeBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ImageView ivIsyak = binding.ivIsyak;
                        // Passes the saved sound with the Isyak icon and key, so cycleAlertSound
                        // can move on from the current choice.
                        fragment.cycleAlertSound(ivIsyak, sound, "ISYAK_ALERT");
                    }
                    return;
                }
        }
    }
}
