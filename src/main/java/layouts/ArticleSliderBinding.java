/*
 * Holds the slider row's root, the container that SliderIndicator fills with one dot per page, and
 * the ViewPager whose page changes select those dots.
 */
package layouts;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Views of item_article_slider (ArticleSliderHolder).
 */
public final class ArticleSliderBinding {
    public final RelativeLayout root;
    public final LinearLayout dotContainer;
    public final ViewPager viewpagerSlider;

    public ArticleSliderBinding(RelativeLayout root, LinearLayout dotContainer, ViewPager viewpagerSlider) {
        this.root = root;
        this.dotContainer = dotContainer;
        this.viewpagerSlider = viewpagerSlider;
    }
}
