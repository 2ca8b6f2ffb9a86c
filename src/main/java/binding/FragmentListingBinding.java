/*
 * Holder of nine view references for the listing screen, set once by the constructor and final
 * from then on. It inflates and looks up nothing itself, so whoever builds it must pass views from
 * the inflated layout. A web page and an article list each sit inside their own SwipeRefreshLayout
 * here.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.wellavio.sinardaily.utils.NestedWebView;

/**
 * Views of fragment_listing (ListingFragment): the web page, the sub-category tabs, the article
 * list and the loading animation.
 */
public final class FragmentListingBinding {
    public final FrameLayout root;
    public final LinearLayout containerSubcategory;
    /**
     * ArticlesObserver hides this animation whenever the first page of articles arrives.
     */
    public final LottieAnimationView lottieLoading;
    public final RecyclerView recyclerview;
    /**
     * ArticlesObserver stops this spinner on every first-page result, including a null one, so
     * pull-to-refresh never stays spinning after an answer.
     */
    public final SwipeRefreshLayout swipeContainerRecyclerview;
    public final SwipeRefreshLayout swipeContainerWebview;
    public final TabLayout tablayoutSubcategory;
    public final ViewPager2 viewpagerSubcategory;
    public final NestedWebView webview;

    public FragmentListingBinding(FrameLayout root, LinearLayout containerSubcategory,
            LottieAnimationView lottieLoading, RecyclerView recyclerview,
            SwipeRefreshLayout swipeContainerRecyclerview, SwipeRefreshLayout swipeContainerWebview,
            TabLayout tablayoutSubcategory, ViewPager2 viewpagerSubcategory, NestedWebView webview) {
        this.root = root;
        this.containerSubcategory = containerSubcategory;
        this.lottieLoading = lottieLoading;
        this.recyclerview = recyclerview;
        this.swipeContainerRecyclerview = swipeContainerRecyclerview;
        this.swipeContainerWebview = swipeContainerWebview;
        this.tablayoutSubcategory = tablayoutSubcategory;
        this.viewpagerSubcategory = viewpagerSubcategory;
        this.webview = webview;
    }
}
