/*
 * Click handler that uses retryCount as the current index into the owning PrayerTimeFragment's
 * alertList. Each click steps that index back one entry and rebinds the prayer times for that
 * entry.
 */
package app.listing;

import android.view.View;

import app.model.PrayerTime;
import kotlin.jvm.internal.Intrinsics;

public final class PreviousItemClickListener implements View.OnClickListener {
    public final PrayerTimeFragment owner;

    public PreviousItemClickListener(PrayerTimeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        PrayerTimeFragment this$0 = this.owner;
        PrayerTimeFragment.Companion companion = PrayerTimeFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int current = this$0.retryCount;
        // At index 0 the click does nothing, so the index never goes below zero; for example, 2
        // becomes 1 and alertList[1] is bound.
        if (current > 0) {
            int previous = current - 1;
            this$0.retryCount = previous;
            this$0.bindPrayerTimes((PrayerTime) this$0.alertList.get(previous));
        }
    }
}
