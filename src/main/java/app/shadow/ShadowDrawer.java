/*
 * Holds the colors and Paint objects for drawing a shadow, plus shared gradient stop tables.
 * applyShadowColor turns one base color into three alpha levels and applies the highest one to
 * ambientPaint.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowDrawer {

    public static final int[] threeStopColors = new int[3];

    public static final float[] threeStopPositions = {0.0f, 0.5f, 1.0f};

    public static final int[] fourStopColors = new int[4];

    /**
     * The first two stops are both at 0.0, so the first color applies only at the very start
     * before blending toward the 0.5 stop.
     */
    public static final float[] fourStopPositions = {0.0f, 0.0f, 0.5f, 1.0f};

    public final Path outlinePath = new Path();

    public int alphaMid;
    public int alphaLow;
    public int alphaHigh;

    public final Paint fillPaint;
    public final Paint ambientPaint = new Paint();
    public final Paint copyPaint;
    public Paint clearPaint = new Paint();

    public ShadowDrawer() {
        // This call happens before fillPaint is assigned. It is safe because it only touches
        // ambientPaint, which the field initializer has already created.
        this.applyShadowColor(Color.BLACK);
        clearPaint.setColor(Color.TRANSPARENT);
        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        // Made after the style is set, so the copy has the DITHER_FLAG and FILL settings of
        // fillPaint.
        copyPaint = new Paint(fillPaint);
    }

    public final void applyShadowColor(int color) {
        alphaHigh = ColorUtils.setAlphaComponent(
                color, 68);
        // 0.08 × 255 + 0.5 = 20.9, which truncates to an alpha of 20.
        alphaMid = ColorUtils.setAlphaComponent(
                color, (int) (0.08f * 255.0f + 0.5f));
        // 0 × 255 + 0.5 truncates to 0, so alphaLow is fully transparent.
        alphaLow = ColorUtils.setAlphaComponent(
                color, (int) (0 * 255.0f + 0.5f));

        ambientPaint.setColor(alphaHigh);
    }
}
