/*
 * Holds the font settings screen's slider, toolbar and two CustomTextView texts as final fields,
 * filled once by the constructor.
 */
package binding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;
import com.wellavio.sinardaily.utils.CustomTextView;

public final class FontSettingsBinding {
    public final Slider fontSizeSlider;

    public final Toolbar toolbar;

    public final CustomTextView previewText;
    public final CustomTextView titleText;

    /**
     * previewText and titleText are both CustomTextViews, so passing them in swapped order
     * compiles but binds the wrong views.
     */
    public FontSettingsBinding(
            ConstraintLayout root,
            Slider fontSizeSlider,
            Toolbar toolbar,
            CustomTextView previewText,
            CustomTextView titleText) {
        this.fontSizeSlider = fontSizeSlider;
        this.toolbar = toolbar;
        this.previewText = previewText;
        this.titleText = titleText;
    }

}
