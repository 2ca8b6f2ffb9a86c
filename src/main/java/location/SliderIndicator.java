package location;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.wellavio.sinardaily.R;

/**
 * The row of dots under the article slider; the dot of the page shown is selected. The holder
 * builds the dots (count of them, dotSize and dotMargin in dp, dotDrawable as background).
 */
public final class SliderIndicator implements ViewPager.OnPageChangeListener {
    public final Context context;
    public final LinearLayout dotContainer;
    public final ViewPager viewPager;
    public int count;
    public int dotSize = 8;
    public int dotMargin = 4;
    public int dotDrawable = R.drawable.slider_dot;

    public SliderIndicator(Context context, LinearLayout dotContainer, ViewPager viewPager) {
        this.context = context;
        this.dotContainer = dotContainer;
        this.viewPager = viewPager;
    }

    /**
     * position counts on past the last page in the endless slider, so it wraps round the dots.
     */
    public void selectDot(int position) {
        for (int i = 0; i < dotContainer.getChildCount(); i++) {
            dotContainer.getChildAt(i).setSelected(i == position % count);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectDot(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
