/*
 * Shared click handler whose type field picks both the target's class and the action. Type 0 sends
 * a back press to a LoginProfileActivity, and type 1 sends one to a SearchActivity. Any other
 * value makes the PrayerTimeFragment cycle its Subuh alert to the next sound. The target is cast
 * only on click, so a type that doesn't match the target's class throws ClassCastException at that
 * point, not at construction.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;

import app.listing.PrayerTimeFragment;
import binding.PrayerTimeBinding;
import com.wellavio.sinardaily.activity.LoginProfileActivity;
import com.wellavio.sinardaily.activity.SearchActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BackOrSubuhClickListener implements View.OnClickListener {
    /**
     * 0 and 1 select the back-press cases; every other value selects the fragment case.
     */
    public final int type;
    public final Object target;

    // --- Constructor
    public BackOrSubuhClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LoginProfileActivity loginActivity = (LoginProfileActivity) this.target;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.onBackPressed();
                break;
            case 1:
                ComponentActivity searchActivity = (SearchActivity) this.target;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                searchActivity.onBackPressed();
                break;
            default:
                PrayerTimeFragment.Companion companion = PrayerTimeFragment.Companion;
                final PrayerTimeFragment fragment = (PrayerTimeFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // A missing or empty SUBUH_ALERT preference counts as AZAN_SOUND, so the first tap
                // cycles from that sound under the SUBUH_ALERT key.
                String savedSound = fragment.getAlertSettings().preferences.getString("SUBUH_ALERT", null);
                final boolean isEmpty = savedSound == null || savedSound.length() == 0;
                if (isEmpty) {
                    PrayerTimeBinding binding = fragment.binding;
                    // Throws if the fragment's binding is null at click time.
                    Intrinsics.checkNotNull(binding);
                    ImageView imageView = binding.ivSubuh;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivSubuh");
                    fragment.cycleAlertSound(imageView, "AZAN_SOUND", "SUBUH_ALERT");
                } else {
                    PrayerTimeBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ImageView imageView = binding.ivSubuh;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivSubuh");
                    fragment.cycleAlertSound(imageView, savedSound, "SUBUH_ALERT");
                }

                break;
        }
    }
}
