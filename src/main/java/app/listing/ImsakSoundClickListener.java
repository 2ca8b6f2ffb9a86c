/*
 * Click handler that passes the owning PrayerTimeFragment's imsak alert icon and the current alert
 * value to cycleAlertSound. It reads the value stored under IMSAK_ALERT in the fragment's alert
 * settings. When nothing is stored, or the stored string is empty, it passes DEFAULT_SOUND as the
 * current value instead. The fragment's binding must be non-null when a click arrives, because the
 * handler asserts it before reading the icon.
 */
package app.listing;

import android.view.View;
import android.widget.ImageView;

import binding.PrayerTimeBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ImsakSoundClickListener implements View.OnClickListener {
    /**
     * Fragment whose binding, alert settings and cycleAlertSound method are used on every click.
     */
    public final PrayerTimeFragment owner;

    public ImsakSoundClickListener(PrayerTimeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        PrayerTimeFragment this$0 = this.owner;
        PrayerTimeFragment.Companion companion = PrayerTimeFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String imsakAlert = this$0.getAlertSettings().preferences.getString("IMSAK_ALERT", null);
        if (imsakAlert == null || imsakAlert.length() == 0) {
            PrayerTimeBinding prayerTimeBinding = this$0.binding;
            Intrinsics.checkNotNull(prayerTimeBinding);
            ImageView imsak = prayerTimeBinding.ivImsak;
            Intrinsics.checkNotNullExpressionValue(imsak, "binding.ivImsak");
            this$0.cycleAlertSound(imsak, "DEFAULT_SOUND", "IMSAK_ALERT");
            return;
        }
        PrayerTimeBinding prayerTimeBinding2 = this$0.binding;
        Intrinsics.checkNotNull(prayerTimeBinding2);
        ImageView imsak2 = prayerTimeBinding2.ivImsak;
        Intrinsics.checkNotNullExpressionValue(imsak2, "binding.ivImsak");
        this$0.cycleAlertSound(imsak2, imsakAlert, "IMSAK_ALERT");
    }
}
