/*
 * Slider listener that saves each new value as TEXT_SIZE_VALUE_V2 and resizes the title and
 * preview text to match. fromUser is ignored, so values set from code are saved as well.
 */
package app.handlers;

import binding.FontSettingsBinding;
import com.google.android.material.slider.Slider;
import com.wellavio.sinardaily.activity.TextSizeActivity;
import kotlin.jvm.internal.Intrinsics;
import location.AlertSettings;

public final class TextSizeSliderListener implements Slider.OnChangeListener {
    public final TextSizeActivity activity;

    // --- Constructor
    public TextSizeSliderListener(TextSizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChange(Slider sliderObject, float value, boolean fromUser) {
        Slider slider = (Slider) sliderObject;
        TextSizeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Next, the value is saved truncated to an int, while the two views below get the full
        // float, so 17.6 is saved as 17 but displayed at 17.6.
        Intrinsics.checkNotNullParameter(slider, "slider");
        ((AlertSettings) activity.preferences.getValue()).putInt("TEXT_SIZE_VALUE_V2", (int) value);
        FontSettingsBinding binding = activity.binding;
        if (binding == null) {
            // Throws UninitializedPropertyAccessException if binding was never set; binding is
            // read again before each view.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.titleText.setTextSettingSize(value);
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.previewText.setTextSettingSize(value);
    }
}
