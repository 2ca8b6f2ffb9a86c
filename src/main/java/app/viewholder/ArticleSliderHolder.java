/*
 * Shows a list of articles as an auto-advancing page slider with a row of indicator dots, inside a
 * recycler list. The factory inflates the slider layout and builds the holder. bindArticles wraps
 * each article in a PageItem fragment, gives them to a FragmentContainerAdapter on the view pager,
 * draws one dot per article through a SliderIndicator, and starts a handler loop that moves pages
 * every five seconds. The page-change listener and the timer share currentPage: the listener sets
 * it when a page is selected, and the timer reads and advances it.
 */
package app.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.listing.PageItem;
import app.model.Article;
import com.wellavio.sinardaily.R;
import kotlin.jvm.internal.Intrinsics;
import layouts.ArticleSliderBinding;
import location.SliderIndicator;
import ui.adapter.FragmentContainerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ArticleSliderHolder extends RecyclerView.ViewHolder {
    public static final ArticleSliderHolderFactory factory = new ArticleSliderHolderFactory();
    public final ArticleSliderBinding binding;
    /**
     * Index the timer shows on its next tick. The page listener overwrites it with the selected
     * page, and the timer increments it or resets it to 0.
     */
    public int currentPage;
    public final Context context;
    /**
     * Captured once so bindArticles can size the pager from the screen width.
     */
    public final DisplayMetrics displayMetrics;
    public final FragmentManager fragmentManager;
    public Handler handler;
    public final LinearLayout dotContainer;
    public Runnable sliderRunnable;

    public ArticleSliderHolder(Context context, Fragment fragment, FragmentManager fragmentManager, ArticleSliderBinding articleSliderBinding) {
        super((RelativeLayout) articleSliderBinding.root);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.binding = articleSliderBinding;
        this.displayMetrics = context.getResources().getDisplayMetrics();
        LinearLayout linearLayout = (LinearLayout) articleSliderBinding.dotContainer;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.dotContainer");
        this.dotContainer = linearLayout;
    }

    public static final class ArticleSliderHolderFactory {

        /**
         * Inflates item_article_slider without attaching it, since the recycler view attaches rows
         * itself. It then requires the dot container and the view pager. If either is missing it
         * throws, naming the resource of the first one not found.
         */
        public final ArticleSliderHolder createHolder(ViewGroup viewGroup, Fragment fragment, FragmentManager fragmentManager) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(fragmentManager, "fm");
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_article_slider, viewGroup, false);
            // i holds the id being looked up, so the exception message names whichever view was
            // missing first.
            int i = R.id.dot_container;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.dot_container);
            if (linearLayout != null) {
                i = R.id.viewpager_slider;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(inflate, R.id.viewpager_slider);
                if (viewPager != null) {
                    ArticleSliderBinding sliderBinding = new ArticleSliderBinding((RelativeLayout) inflate, linearLayout, viewPager);
                    Object obj = ArticleSliderHolder.factory;
                    Context context = viewGroup.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                    return new ArticleSliderHolder(context, fragment, fragmentManager, sliderBinding);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    }

    public final void bindArticles(List<Article> list) {
        Intrinsics.checkNotNullParameter(list, "articleSliderList");
        // An empty list leaves the holder untouched: no adapter, dots or timer are created.
        if (!list.isEmpty()) {
            ((ViewPager) this.binding.viewpagerSlider).getLayoutParams().height = (int) (this.displayMetrics.widthPixels * 0.6d);
            FragmentManager fragmentManager = this.fragmentManager;
            final FragmentContainerAdapter adapter = new FragmentContainerAdapter(fragmentManager);
            ArrayList<PageItem> fragments = new ArrayList<>();
            for (Article article : list) {
                PageItem.Companion companion = PageItem.Companion;
                Intrinsics.checkNotNullParameter(article, "article");
                PageItem fragment = new PageItem();
                // Each article reaches its PageItem as the "article" parcelable argument, one
                // fragment per article in list order.
                Bundle bundle = new Bundle();
                bundle.putParcelable("article", article);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            // The fragments are assigned before setAdapter, so the pager's first count query
            // already sees every page.
            adapter.fragments = fragments;
            ((ViewPager) this.binding.viewpagerSlider).setAdapter(adapter);
            adapter.notifyDataSetChanged();
            ((ViewPager) this.binding.viewpagerSlider).setOffscreenPageLimit(1);
            ((ViewPager) this.binding.viewpagerSlider).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int i) {
                }

                @Override
                public void onPageScrolled(int i, float f, int i2) {
                }

                @Override
                public void onPageSelected(int i) {
                    // A manual swipe to page k sets this to k, so the timer continues from there.
                    ArticleSliderHolder.this.currentPage = i;
                }
            });
            Context context = this.context;
            LinearLayout dotContainer = this.dotContainer;
            ViewPager viewPager = (ViewPager) this.binding.viewpagerSlider;
            Intrinsics.checkNotNullExpressionValue(viewPager, "binding.viewpagerSlider");
            SliderIndicator indicator = new SliderIndicator(context, dotContainer, viewPager);
            int size = list.size();
            indicator.count = size;
            // Dots are built only when the container exists and the count is positive. Each one is
            // a plain View with the indicator's drawable as its background, added to the container
            // after any old dots are removed.
            if (indicator.dotContainer != null && size > 0) {
                indicator.viewPager.addOnPageChangeListener(indicator);
                Resources res = indicator.context.getResources();
                indicator.dotContainer.removeAllViews();
                int count = indicator.count;
                for (int i2 = 0; i2 < count; i2++) {
                    View imageView = new View(indicator.context);
                    // density is truncated to a whole number before scaling
                    int dotSize = (int) res.getDisplayMetrics().density * indicator.dotSize;
                    // With the truncation, density 2.75 scales by 2. A dotSize of 8 gives 16
                    // pixels, not 22.
                    int margin = (int) res.getDisplayMetrics().density * indicator.dotMargin;
                    ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(dotSize, dotSize);
                    // The first dot gets no left margin, so gaps appear only between dots, and
                    // only as left margins.
                    if (i2 == 0) {
                        margin = 0;
                    }
                    layoutParams.setMargins(margin, 0, 0, 0);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setBackgroundResource(indicator.dotDrawable);
                    // Only the first dot starts selected, matching the pager's starting page 0.
                    imageView.setSelected(i2 == 0);
                    indicator.dotContainer.addView(imageView);
                }
            }
            indicator.selectDot(0);
            // A Handler built with no arguments uses the calling thread's looper, so bindArticles
            // must run on a looper thread such as the main thread.
            this.handler = new Handler();
            // Advances the slider every five seconds, wrapping back to the first page
            Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    // The next tick is queued before the page changes, so it repeats every 5000 ms
                    // whichever branch runs below.
                    Handler handler = ArticleSliderHolder.this.handler;
                    Intrinsics.checkNotNull(handler);
                    handler.postDelayed(this, 5000L);
                    int pageCount = adapter.getCount();
                    int page = ArticleSliderHolder.this.currentPage;
                    // With 3 pages the ticks show 0, 1 and 2, leaving currentPage at 3. The next
                    // tick sees 3 == 3, shows 0 and resets to 0. The tick after that shows 0 again
                    // and moves on to 1, so page 0 stays for two ticks after a wrap.
                    if (pageCount == page) {
                        ArticleSliderHolder.this.currentPage = 0;
                        ((ViewPager) ArticleSliderHolder.this.binding.viewpagerSlider).setCurrentItem(0);
                        return;
                    }
                    ((ViewPager) ArticleSliderHolder.this.binding.viewpagerSlider).setCurrentItem(page);
                    ArticleSliderHolder.this.currentPage++;
                }
            };
            this.sliderRunnable = runnable;
            // Calling run directly shows page 0 at once and queues the next tick five seconds
            // later.
            runnable.run();
        }
    }
}
