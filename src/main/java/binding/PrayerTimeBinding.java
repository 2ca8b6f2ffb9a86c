/*
 * Holder of the prayer-time screen's twenty-two view references: the root, nine ImageViews and
 * twelve TextViews. The constructor sets them once and they are final from then on. Each of the
 * seven prayers has an icon field and a time field, plus shared views for the date, the location,
 * the next prayer and the clock.
 */
package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_prayer_time (PrayerTimeFragment): the alert icon of each prayer, the day
 * arrows, the dates, the location, the next prayer, the current time and the seven times.
 */
public final class PrayerTimeBinding {
    public final ConstraintLayout root;
    /**
     * The nine ImageViews run in alphabetical order, so the two day arrows sit between the prayer
     * icons.
     */
    public final ImageView ivAsar;
    public final ImageView ivImsak;
    public final ImageView ivIsyak;
    public final ImageView ivLeftArrow;
    public final ImageView ivMaghrib;
    public final ImageView ivRightArrow;
    public final ImageView ivSubuh;
    public final ImageView ivSyuruk;
    public final ImageView ivZohor;
    public final TextView tvDate;
    public final TextView tvIslamicDate;
    public final TextView tvLocation;
    public final TextView tvNextPrayer;
    public final TextView tvTime;
    /**
     * The seven time fields also follow alphabetical order, matching the icon fields name for
     * name.
     */
    public final TextView tvTimeAsar;
    public final TextView tvTimeImsak;
    public final TextView tvTimeIsyak;
    public final TextView tvTimeMaghrib;
    public final TextView tvTimeSubuh;
    public final TextView tvTimeSyuruk;
    public final TextView tvTimeZohor;

    /**
     * Arguments go by position and many share a type, so two swapped ImageViews or TextViews still
     * compile but bind the wrong view; callers must follow this alphabetical order exactly.
     */
    public PrayerTimeBinding(ConstraintLayout root,
            ImageView ivAsar, ImageView ivImsak, ImageView ivIsyak,
            ImageView ivLeftArrow, ImageView ivMaghrib, ImageView ivRightArrow,
            ImageView ivSubuh, ImageView ivSyuruk, ImageView ivZohor,
            TextView tvDate, TextView tvIslamicDate, TextView tvLocation, TextView tvNextPrayer,
            TextView tvTime, TextView tvTimeAsar, TextView tvTimeImsak, TextView tvTimeIsyak,
            TextView tvTimeMaghrib, TextView tvTimeSubuh, TextView tvTimeSyuruk, TextView tvTimeZohor) {
        this.root = root;
        this.ivAsar = ivAsar;
        this.ivImsak = ivImsak;
        this.ivIsyak = ivIsyak;
        this.ivLeftArrow = ivLeftArrow;
        this.ivMaghrib = ivMaghrib;
        this.ivRightArrow = ivRightArrow;
        this.ivSubuh = ivSubuh;
        this.ivSyuruk = ivSyuruk;
        this.ivZohor = ivZohor;
        this.tvDate = tvDate;
        this.tvIslamicDate = tvIslamicDate;
        this.tvLocation = tvLocation;
        this.tvNextPrayer = tvNextPrayer;
        this.tvTime = tvTime;
        this.tvTimeAsar = tvTimeAsar;
        this.tvTimeImsak = tvTimeImsak;
        this.tvTimeIsyak = tvTimeIsyak;
        this.tvTimeMaghrib = tvTimeMaghrib;
        this.tvTimeSubuh = tvTimeSubuh;
        this.tvTimeSyuruk = tvTimeSyuruk;
        this.tvTimeZohor = tvTimeZohor;
    }
}
