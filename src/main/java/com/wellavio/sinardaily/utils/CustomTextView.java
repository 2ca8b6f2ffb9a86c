/*
 * Sizes text from a user setting held in preferences rather than from the size set in layouts. A
 * step from 1 to 5 maps to a stored minimum plus 1.6 per step, and step 6 maps to a stored
 * maximum. Any other step, or a stored size that does not parse, falls back to 16, and bold text
 * is then scaled by 1.5. The constructor applies this once, setTextSize reapplies it, and
 * setTextSettingSize applies it for a step given by the caller.
 */
package com.wellavio.sinardaily.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import app.listing.AlertSettingsProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import location.AlertSettings;

// TextView whose size follows the "Text Size settings" stored in preferences
public final class CustomTextView extends AppCompatTextView {
    /**
     * Resolves AlertSettings lazily through AlertSettingsProvider; it is assigned before the
     * constructor first reads the preferences.
     */
    public final Lazy prefsHolder;

    private AlertSettings getPrefs() {
        return (AlertSettings) this.prefsHolder.getValue();
    }

    // Fixed base size that the text size setting scales from
    @Override
    public float getTextSize() {
        // Callers reading the size always get 16, not the size actually applied.
        return 16f;
    }

    @Override
    public void setTextSize(float textSize) {
        // The textSize argument is not used; the size always comes from the stored step.
        int textSizeValue = getPrefs().getInt("TEXT_SIZE_VALUE_V2");

        float newTextSize;

        if ((1 <= textSizeValue && textSizeValue < 6)) {
            String textSizeA = getPrefs().getString("text_size_min");
            Float sizeA = textSizeA != null ? StringsKt.toFloatOrNull(textSizeA) : null;
            // Example: text_size_min "14" and step 3 give 14 + 2 × 1.6 = 17.2; a bold typeface
            // makes it 25.8.
            newTextSize = sizeA != null ? ((float) textSizeValue - 1f) * 1.6f + sizeA : getTextSize();
        } else if (textSizeValue == 6) {
            String textSizeB = (String) this.getPrefs().getString("text_size_max");
            Float sizeB = textSizeB != null ? StringsKt.toFloatOrNull(textSizeB) : null;
            newTextSize = sizeB != null ? sizeB : getTextSize();
        } else {
            newTextSize = getTextSize();
        }

        // also specified the Value if it already Bold or not
        super.setTextSize((newTextSize * (getTypeface().isBold() ? 1.5f : 1f)));
    }

    /**
     * Unlike setTextSize, the step comes from the argument and may be fractional: 2.5 with a
     * minimum of 14 gives 16.4, and 0.5 gives 13.2.
     */
    public final void setTextSettingSize(float textSizeValue) {
        float newTextSize;
        if (0.0F < textSizeValue && textSizeValue < 6f) {
            String textSizeA = getPrefs().getString("text_size_min");
            Float sizeA = textSizeA != null ? StringsKt.toFloatOrNull(textSizeA) : null;
            newTextSize = sizeA != null ? (textSizeValue - 1f) * 1.6f + sizeA : getTextSize();
        } else if (textSizeValue == 6f) {
            String textSizeB = (String) this.getPrefs().getString("text_size_max");
            Float sizeB = textSizeB != null ? StringsKt.toFloatOrNull(textSizeB) : null;
            newTextSize = sizeB != null ? sizeB : getTextSize();
        } else {
            newTextSize = getTextSize();
        }

        // TextView.setTextSize(float) treats the value as scaled pixels, so the user's system font
        // scale also applies.
        super.setTextSize((newTextSize * (getTypeface().isBold() ? 1.5f : 1f)));
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        this.prefsHolder = LazyKt.lazy(AlertSettingsProvider.instance);

        int textSizeValue = getPrefs().preferences.getInt("TEXT_SIZE_VALUE_V2", 0);

        float newTextSize;

        if ((1 <= textSizeValue && textSizeValue < 6)) {
            String textSizeA = getPrefs().preferences.getString("text_size_min", null);
            Float sizeA = textSizeA != null ? StringsKt.toFloatOrNull(textSizeA) : null;
            newTextSize = sizeA != null ? ((float) textSizeValue - 1f) * 1.6f + sizeA : getTextSize();
        } else if (textSizeValue == 6) {
            String textSizeB = getPrefs().preferences.getString("text_size_max", null);
            Float sizeB = textSizeB != null ? StringsKt.toFloatOrNull(textSizeB) : null;
            newTextSize = sizeB != null ? sizeB : getTextSize();
        } else {
            newTextSize = getTextSize();
        }

        // also specified the Value if it already Bold or not
        super.setTextSize(newTextSize * (getTypeface().isBold() ? 1.5f : 1f));
    }
}
