/*
 * Shared click handler whose type field picks the target's class and the action. Type 0 opens a
 * web page from a MainActivity, and type 1 sends a back press to a SettingActivity. Any other
 * value cycles the PrayerTimeFragment's Zohor alert sound. The target is cast only on click, so a
 * type that doesn't match it throws ClassCastException there.
 */
package app.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;

import app.listing.PrayerTimeFragment;
import app.support.BrowserUtils;
import binding.PrayerTimeBinding;
import com.wellavio.sinardaily.activity.MainActivity;
import com.wellavio.sinardaily.activity.SettingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SiteBackZohorClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    // --- Constructor
    public SiteBackZohorClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // This page differs from the one opened by the type 0 cases of
                // CacheAsarClickListener and SearchSyurukClickListener.
                BrowserUtils.openUrl(mainActivity, "https://www.devstudio.example/");
                break;
            case 1:
                ComponentActivity settingActivity = (SettingActivity) this.target;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                settingActivity.onBackPressed();
                break;
            default:
                PrayerTimeFragment.Companion companion = PrayerTimeFragment.Companion;
                final PrayerTimeFragment fragment = (PrayerTimeFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // A missing or empty ZOHOR_ALERT preference counts as AZAN_SOUND; otherwise the
                // saved value is given to cycleAlertSound with the ZOHOR_ALERT key.
                String savedSound = fragment.getAlertSettings().preferences.getString("ZOHOR_ALERT", null);
                final boolean isEmpty = savedSound == null || savedSound.length() == 0;
                if (isEmpty) {
                    PrayerTimeBinding binding = fragment.binding;
                    // Throws if the fragment's binding is null when the view is clicked.
                    Intrinsics.checkNotNull(binding);
                    ImageView imageView = binding.ivZohor;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivZohor");
                    fragment.cycleAlertSound(imageView, "AZAN_SOUND", "ZOHOR_ALERT");
                } else {
                    PrayerTimeBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ImageView imageView = binding.ivZohor;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivZohor");
                    fragment.cycleAlertSound(imageView, savedSound, "ZOHOR_ALERT");
                }

                break;
        }
    }
}
