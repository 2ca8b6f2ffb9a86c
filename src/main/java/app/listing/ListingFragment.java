/*
 * Shows one news category either as a web page in an embedded WebView or as a paged two-column
 * article list, with optional subcategory tabs. The Category taken from the fragment arguments
 * picks the mode. Menu type "page" uses the WebView. A sub-count other than "0" builds a tab pager
 * from subcategory JSON kept in preferences. Any other category asks ListingViewModel for articles
 * and receives the results through the observers registered in onViewCreated. The binding is
 * created in onCreateView, used by onViewCreated and onResume, and dropped in onDestroy; the first
 * load runs once, on the first onResume. Pull-to-refresh and a RefreshFavouritesEvent from
 * EventBus both clear the shared items list, stamp a new request time and reload, while scrolling
 * near the end asks for the next page using mTimeStamp and mNextPost.
 */
package app.listing;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.comscore.Analytics;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.wellavio.sinardaily.R;
import com.wellavio.sinardaily.SinarDailyApp;
import com.wellavio.sinardaily.activity.MainActivity;
import com.wellavio.sinardaily.utils.NestedWebView;
import com.wellavio.sinardaily.viewmodel.FavouriteViewModel;
import com.wellavio.sinardaily.viewmodel.ListingViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import binding.FragmentListingBinding;
import binding.MainActivityBinding;
import ui.adapter.ArticleAdsAdapter;
import ui.adapter.CategoryPagerAdapter;
import app.model.Category;
import location.AlertSettings;
import location.CategoryListTypeToken;
import app.ui.dispatch.CallbackAdapter;
import app.ui.dispatch.DateObserver;
import app.ui.dispatch.SliderObserver;
import app.prayer.inject.ArticlesObserver;
import app.observers.MoreArticlesObserver;
import app.analytics.ActivityEventHandler;
import app.analytics.CategoryUpdateHandler;
import app.splash.GetSpecialSliderContinuation;
import event.RefreshFavouritesEvent;

/**
 * The fragment registers itself as the refresh listener of whichever SwipeRefreshLayout is
 * visible, so onRefresh serves both the web page mode and the list mode.
 */
public final class ListingFragment extends HiltBaseFragmentB implements SwipeRefreshLayout.OnRefreshListener {

    public static final Companion Companion = new Companion();
    /**
     * Log tag for the listing request traces written by onResume, onRefresh, the scroll listener
     * and the event handler.
     */
    public static final String TAG = ListingFragment.class.getSimpleName();

    /**
     * Resolves the shared AlertSettings on first use through getPreferences, so the application's
     * static preferences only need to be set by the time a lifecycle method first reads them.
     */
    public final Lazy preferences$delegate;
    /**
     * Both view models are created lazily on first getValue and scoped to this fragment's own
     * ViewModelStore, so each listing page gets its own instances rather than sharing the
     * activity's.
     */
    public final ViewModelLazy listingViewModel$delegate;
    public final ViewModelLazy favouriteViewModel$delegate;

    /**
     * Request time in epoch milliseconds as text. It is set on the first load, on refresh and on
     * the refresh event, and it goes with every listing and next-page request. The scroll listener
     * will not page while it is null.
     */
    public String mTimeStamp;
    /**
     * Paging cursor sent with next-page requests. While it is null, the first load sends an empty
     * string in its place and the scroll listener does not page.
     */
    public String mNextPost;
    /**
     * Gate for scroll paging. The code here only sets it to false: right before a next-page
     * request and on every reload, so a burst of scroll events cannot send duplicate requests.
     */
    public boolean canLoadMore;
    /**
     * View binding for the inflated layout. It is non-null only between onCreateView and
     * onDestroy, and most methods here check it with checkNotNull, so they must not run outside
     * that window.
     */
    public FragmentListingBinding binding;
    public RequestManager glideRequestManager;
    public Context mContext;
    /**
     * Two-span GridLayoutManager used for the article list. Its span lookup and the scroll
     * listener both read it.
     */
    public GridLayoutManager linearLayoutManager;
    /**
     * Adapter that renders this.items. onResume and the span lookup read its viewHolderType and
     * item view types.
     */
    public ArticleAdsAdapter mAdapter;
    public Category category;
    public Dialog fullScreenVideoDialog;
    /**
     * Set on the first onResume, so the initial load, the tab setup and the analytics screen event
     * run once per fragment instance and not on every resume.
     */
    public boolean hasLoaded;
    public CoordinatorLayout coordinatorLayout;

    /**
     * Article list handed to the adapter by reference. Refresh clears this same list in place and
     * then calls notifyDataSetChanged, so it must not be replaced with a new list.
     */
    public ArrayList items = new ArrayList<>();
    /**
     * Favourite entries passed to the adapter next to items.
     */
    public ArrayList favouriteItems = new ArrayList<>();
    public ArrayList extraItems = new ArrayList<>();

    /**
     * Only sets up lazy holders here; nothing is resolved until the first getter or getValue call,
     * which happens in lifecycle methods after attach.
     */
    public ListingFragment() {
        this.preferences$delegate = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                // Reads the application-wide AlertSettings. checkNotNull throws if it has not been
                // initialised when getPreferences is first called.
                AlertSettings object = SinarDailyApp.preferences;
                Intrinsics.checkNotNull(object);
                return object;
            }
        });
        // Owner producer that returns this fragment. Both the store and the factory lambdas below
        // go through it, which scopes the ListingViewModel to the fragment.
        final Function0 listingOwner = new Function0() {
            @Override
            public final Object invoke() {
                return ListingFragment.this;
            }
        };
        this.listingViewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ListingViewModel.class), new Function0() {
            @Override
            public final Object invoke() {
                // Store lookup used by createViewModelLazy when the view model is first requested.
                final ViewModelStore viewModelStore = ((ViewModelStoreOwner) listingOwner.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
        }, new Function0() {
            @Override
            public final Object invoke() {
                Object owner = listingOwner.invoke();
                ViewModelProvider.Factory instance = null;
                // Uses the owner's default factory if the owner supplies one. The owner here is
                // the fragment itself, so both paths end in the fragment's default factory.
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) owner : null;
                if (factoryOwner != null) {
                    instance = factoryOwner.getDefaultViewModelProviderFactory();
                }
                // Fallback used only when the owner yields no factory, so the lazy never hands out
                // a null factory.
                if (instance == null) {
                    instance = ListingFragment.this.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(instance, "(ownerProducer() as? Has…tViewModelProviderFactory");
                return instance;
            }
        });
        // Same owner producer as above, for the FavouriteViewModel, which is likewise scoped to
        // this fragment.
        final Function0 favouriteOwner = new Function0() {
            @Override
            public final Object invoke() {
                return ListingFragment.this;
            }
        };
        // Lazy FavouriteViewModel. It is read in onViewCreated for the adapter and for the
        // favourite articles observer.
        this.favouriteViewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FavouriteViewModel.class), new Function0() {
            @Override
            public final Object invoke() {
                final ViewModelStore viewModelStore = ((ViewModelStoreOwner) favouriteOwner.invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                return viewModelStore;
            }
        }, new Function0() {
            @Override
            public final Object invoke() {
                Object owner = favouriteOwner.invoke();
                ViewModelProvider.Factory instance = null;
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) owner : null;
                if (factoryOwner != null) {
                    instance = factoryOwner.getDefaultViewModelProviderFactory();
                }
                if (instance == null) {
                    instance = ListingFragment.this.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(instance, "(ownerProducer() as? Has…tViewModelProviderFactory");
                return instance;
            }
        });
    }

    /**
     * Returns the lazily resolved AlertSettings; the first call runs the check above.
     */
    public final AlertSettings getPreferences() {
        return (AlertSettings) this.preferences$delegate.getValue();
    }

    /**
     * Returns the fragment-scoped ListingViewModel, creating it on the first call.
     */
    public final ListingViewModel getListingViewModel() {
        return (ListingViewModel) this.listingViewModel$delegate.getValue();
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Stored for onViewCreated, where it is tested for MainActivity and handed to the adapter,
        // and for the full-screen video dialog.
        this.mContext = context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registration lets onRefreshListingEvent receive RefreshFavouritesEvent posts. It is
        // paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        Bundle collection = getArguments();
        if (collection != null) {
            if (collection.containsKey("mainTabPosition")) {
                collection.getInt("mainTabPosition");
            }
            if (collection.containsKey("subTabPosition")) {
                collection.getInt("subTabPosition");
            }
            // With no "category" argument, category stays null. Every menu-type check then
            // compares null, so the fragment takes the list branch with null API and ids.
            if (collection.containsKey("category")) {
                this.category = (Category) collection.getParcelable("category");
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching; the container only supplies layout params.
        View rootView = inflater.inflate(R.layout.fragment_listing, group, false);
        // Tracks the id of the view being looked up, so that if a lookup fails the exception names
        // the first missing child.
        int i = R.id.container_subcategory;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.container_subcategory);
        if (linearLayout != null) {
            i = R.id.lottie_loading;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.lottie_loading);
            if (lottieAnimationView != null) {
                i = R.id.recyclerview;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerview);
                if (recyclerView != null) {
                    i = R.id.swipe_container_recyclerview;
                    SwipeRefreshLayout swiptRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipe_container_recyclerview);
                    if (swiptRefreshLayout != null) {
                        i = R.id.swipe_container_webview;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipe_container_webview);
                        if (swipeRefreshLayout != null) {
                            i = R.id.tablayout_subcategory;
                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tablayout_subcategory);
                            if (tabLayout != null) {
                                i = R.id.viewpager_subcategory;
                                ViewPager2 vp2 = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewpager_subcategory);
                                if (vp2 != null) {
                                    i = R.id.webview;
                                    NestedWebView nestedWebView = (NestedWebView) ViewBindings.findChildViewById(rootView, R.id.webview);
                                    if (nestedWebView != null) {
                                        // The root view of the layout must be a FrameLayout; the
                                        // binding and the return value both use it.
                                        FrameLayout frameLayout = (FrameLayout) rootView;
                                        this.binding = new FragmentListingBinding(frameLayout, linearLayout, lottieAnimationView, recyclerView, swiptRefreshLayout, swipeRefreshLayout, tabLayout, vp2, nestedWebView);
                                        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
                                        return frameLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, say, the webview lookup fails, i still holds R.id.webview, and the message ends with
        // that resource name.
        String string = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }

    @Override
    public final void onDestroy() {
        // Unregisters from EventBus before the binding is released, so no event arrives after
        // binding is nulled.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Drops the view references; after this, methods that call checkNotNull on binding would
        // throw.
        this.binding = null;
    }

    @Override
    public final void onPause() {
        Category category = this.category;
        // Page categories pause the WebView; list categories pause Glide image requests instead.
        if (Intrinsics.areEqual(category != null ? category.getMenuType() : null, "page")) {
            FragmentListingBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.webview.onPause();
        } else {
            RequestManager requestManager = this.glideRequestManager;
            if (requestManager != null) {
                requestManager.pauseRequests();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("glideRequestManager");
                throw null;
            }
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Resumes the WebView or Glide to match onPause, then runs the one-time first load and
        // syncs the compact mode setting on every resume.
        super.onResume();
        Category category = this.category;
        if (Intrinsics.areEqual(category != null ? category.getMenuType() : null, "page")) {
            FragmentListingBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.webview.onResume();
        } else {
            RequestManager requestManager = this.glideRequestManager;
            if (requestManager != null) {
                requestManager.resumeRequests();
            }
        }
        if (!this.hasLoaded) {
            this.hasLoaded = true;
            Category category1 = this.category;
            String menuType = category1 != null ? category1.getMenuType() : null;
            // First load in page mode: loads the category's API value as a URL.
            if (Intrinsics.areEqual(menuType, "page")) {
                Category category2 = this.category;
                loadWebPage(category2 != null ? category2.getApi() : null);
            } else {
                Category object = this.category;
                String menuSubCount = object != null ? object.getMenuSubCount() : null;
                // A null sub-count is not equal to "0", so a category without a count takes the
                // tab branch too.
                if (!Intrinsics.areEqual(menuSubCount, "0")) {
                    AlertSettings preferences = getPreferences();
                    Category current = this.category;
                    String menuId = current != null ? current.getMenuId() : null;
                    // Stored sub-categories are kept as JSON; only those under this menu are shown
                    Type type = new CategoryListTypeToken().getType();
                    // Gson returns null for a missing preference; otherwise the stored list is
                    // filtered down to subcategories whose menu parent equals this category's menu
                    // id.
                    List result = new Gson().fromJson(preferences.preferences.getString("PREF_KEY_SUB_CATEGORY", null), type);
                    if (result != null) {
                        ArrayList filtered = new ArrayList<>();
                        Iterator iterator = result.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            if (Intrinsics.areEqual(((Category) item).getMenuParent(), menuId)) {
                                filtered.add(item);
                            }
                        }
                        // For example, if the stored list holds three subcategories and two have
                        // this menuId as parent, result has two entries and two tabs are built.
                        result = CollectionsKt.toMutableList(filtered);
                    } else {
                        Intrinsics.checkNotNullExpressionValue(result, "categoryList");
                    }
                    // With no matching subcategories, no pager adapter is set and the tab area
                    // stays empty.
                    if (result.size() > 0) {
                        CategoryPagerAdapter categoryPagerAdapter = new CategoryPagerAdapter(this, result);
                        FragmentListingBinding binding1 = this.binding;
                        Intrinsics.checkNotNull(binding1);
                        binding1.viewpagerSubcategory.setAdapter(categoryPagerAdapter);
                        FragmentListingBinding binding2 = this.binding;
                        Intrinsics.checkNotNull(binding2);
                        // Swipe paging is turned off, so pages change only through the tabs.
                        binding2.viewpagerSubcategory.setUserInputEnabled(false);
                        FragmentListingBinding binding3 = this.binding;
                        Intrinsics.checkNotNull(binding3);
                        TabLayout tabLayout = binding3.tablayoutSubcategory;
                        FragmentListingBinding binding4 = this.binding;
                        Intrinsics.checkNotNull(binding4);
                        ViewPager2 viewPager = binding4.viewpagerSubcategory;
                        CallbackAdapter callbackAdapter = new CallbackAdapter(result, 6);
                        // The mediator creates one tab for each entry in result and keeps the tab
                        // selection and the pager page in sync once attached.
                        new TabLayoutMediator(tabLayout, viewPager, callbackAdapter).attach();
                        FragmentListingBinding binding5 = this.binding;
                        Intrinsics.checkNotNull(binding5);
                        // Extra listener on tab selection, given the same subcategory list.
                        binding5.tablayoutSubcategory.addOnTabSelectedListener(new TabSelectionListener(result, this));
                        try {
                            // Reports the first subcategory's title as the screen name to Firebase
                            // Analytics and to Analytics.notifyViewEvent, using the title as both
                            // key and value.
                            String screenName = String.valueOf(((Category) result.get(0)).getTitle());
                            Context context2 = requireContext();
                            Log.i("GA", "Setting screen name: " + screenName);
                            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context2);
                            Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(context)");
                            Bundle bundle = new Bundle();
                            bundle.putString("screen_name", screenName);
                            firebaseAnalytics.logEvent("screen_view", bundle);
                            HashMap<String, String> map = new HashMap<>();
                            map.put(screenName, screenName);
                            Analytics.notifyViewEvent(map);
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    FragmentListingBinding binding = this.binding;
                    Intrinsics.checkNotNull(binding);
                    // 0 is View.VISIBLE; the loading animation shows while the first article
                    // request runs.
                    binding.lottieLoading.setVisibility(0);
                    // New request time for this load; the later requests and scroll paging reuse
                    // it until the next refresh.
                    this.mTimeStamp = String.valueOf(System.currentTimeMillis());
                    ListingViewModel listingViewModel2 = getListingViewModel();
                    Category category3 = this.category;
                    // Clears the view model's stored article list for this menu id before
                    // requesting fresh data.
                    listingViewModel2.deleteArticleList(category3 != null ? category3.getMenuId() : null);
                    Category category4 = this.category;
                    String slug = category4 != null ? category4.getSlug() : null;
                    // The homepage alone also starts the special slider request in the view
                    // model's coroutine scope, using the API value kept in preferences, and
                    // observes its results for the view's lifetime.
                    if (Intrinsics.areEqual(slug, "homepage")) {
                        ListingViewModel vm = getListingViewModel();
                        String api = getPreferences().preferences.getString("special_slider_api", null);
                        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetSpecialSliderContinuation(vm, api, null));
                        getListingViewModel().getSliderArticlesData().observe(getViewLifecycleOwner(), new SliderObserver(this, 4));
                    }
                    // With a cursor already set, the first load sends it; otherwise an empty
                    // string goes in its place.
                    if (this.mNextPost != null) {
                        Category category5 = this.category;
                        // A "custom" menu type (compared case-sensitively) sends a null category
                        // id, so the request relies on the API value alone; other types send the
                        // category's catId.
                        if (StringsKt.equals(category5 != null ? category5.getMenuType() : null, "custom", false)) {
                            ListingViewModel viewModel = getListingViewModel();
                            Category category9 = this.category;
                            String api = category9 != null ? category9.getApi() : null;
                            String timeStamp4 = this.mTimeStamp;
                            if (timeStamp4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mTimeStamp");
                                throw null;
                            }
                            String nextPost = this.mNextPost;
                            if (nextPost == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mNextPost");
                                throw null;
                            }
                            Category category10 = this.category;
                            // Arguments are API, category id, request time, cursor and slug, in
                            // that order.
                            viewModel.getArticleListing(api, null, timeStamp4, nextPost, category10 != null ? category10.getSlug() : null);
                            Log.e(TAG, "HERE 1");
                        } else {
                            ListingViewModel listingViewModel3 = getListingViewModel();
                            Category category11 = this.category;
                            String api = category11 != null ? category11.getApi() : null;
                            Category category13 = this.category;
                            String menuCategory = category13 != null ? category13.getCatId() : null;
                            String timeStamp5 = this.mTimeStamp;
                            if (timeStamp5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mTimeStamp");
                                throw null;
                            }
                            String nextPost2 = this.mNextPost;
                            if (nextPost2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mNextPost");
                                throw null;
                            }
                            Category category14 = this.category;
                            listingViewModel3.getArticleListing(api, menuCategory, timeStamp5, nextPost2, category14 != null ? category14.getSlug() : null);
                            Log.e(TAG, "HERE 2");
                        }
                    } else {
                        Category category5 = this.category;
                        if (StringsKt.equals(category5 != null ? category5.getMenuType() : null, "custom", false)) {
                            ListingViewModel listingViewModel4 = getListingViewModel();
                            Category category6 = this.category;
                            String api = category6 != null ? category6.getApi() : null;
                            String timeStamp = this.mTimeStamp;
                            if (timeStamp == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mTimeStamp");
                                throw null;
                            }
                            Category category7 = this.category;
                            // Same custom-type request as above but with an empty cursor, asking
                            // for the first page.
                            listingViewModel4.getArticleListing(api, null, timeStamp, "", category7 != null ? category7.getSlug() : null);
                            Log.e(TAG, "HERE 1 not initialoize");
                        } else {
                            ListingViewModel listingViewModel5 = getListingViewModel();
                            Category category10 = this.category;
                            String api = category10 != null ? category10.getApi() : null;
                            Category category11 = this.category;
                            String menuCategory = category11 != null ? category11.getCatId() : null;
                            String timeStamp = this.mTimeStamp;
                            if (timeStamp == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mTimeStamp");
                                throw null;
                            }
                            Category category12 = this.category;
                            // Non-custom first page: category id from catId and an empty cursor.
                            listingViewModel5.getArticleListing(api, menuCategory, timeStamp, "", category12 != null ? category12.getSlug() : null);
                            Log.e(TAG, "HERE 2 not initialoize");
                        }
                    }
                }
            }
        }
        // Runs on every resume. If the stored compact mode differs from what the adapter last
        // rendered, the adapter takes the new value and rebinds every row.
        String string = getPreferences().preferences.getString("COMPACT_MODE_TYPE", null);
        ArticleAdsAdapter adapterAdsAdapter = this.mAdapter;
        // For example, if the adapter holds "LARGE_MODE" and the preference now holds another
        // value, viewHolderType is replaced and notifyDataSetChanged redraws the list in the new
        // layout.
        if (adapterAdsAdapter != null && !Intrinsics.areEqual(adapterAdsAdapter.viewHolderType, string)) {
            ArticleAdsAdapter article = this.mAdapter;
            if (article == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            article.viewHolderType = string;
            article.notifyDataSetChanged();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Context saved in onAttach. Before onAttach this field is unset and the Kotlin check
        // throws.
        Context context = this.mContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        // The coordinator layout is taken only when the host is MainActivity; with any other host
        // the field stays unset.
        if (context instanceof MainActivity) {
            MainActivityBinding activityBinding = ((MainActivity) context).binding;
            if (activityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CoordinatorLayout coordinatorLayout = activityBinding.coordinator;
            Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.coordinatorMain");
            this.coordinatorLayout = coordinatorLayout;
        }
        Category category = this.category;
        // Page mode shows the WebView's refresh container and hides the list's; 0 is View.VISIBLE
        // and 8 is View.GONE.
        if (Intrinsics.areEqual(category != null ? category.getMenuType() : null, "page")) {
            FragmentListingBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.swipeContainerWebview.setVisibility(0);
            FragmentListingBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.swipeContainerWebview.setOnRefreshListener(this);
            FragmentListingBinding binding3 = this.binding;
            Intrinsics.checkNotNull(binding3);
            binding3.swipeContainerRecyclerview.setVisibility(8);
        } else {
            FragmentListingBinding binding4 = this.binding;
            Intrinsics.checkNotNull(binding4);
            // List mode: the list's container takes the refresh listener and becomes visible, and
            // the WebView container is hidden.
            binding4.swipeContainerRecyclerview.setOnRefreshListener(this);
            FragmentListingBinding binding5 = this.binding;
            Intrinsics.checkNotNull(binding5);
            binding5.swipeContainerRecyclerview.setVisibility(0);
            FragmentListingBinding binding6 = this.binding;
            Intrinsics.checkNotNull(binding6);
            binding6.swipeContainerWebview.setVisibility(8);
            Category category2 = this.category;
            String menuSubCount = category2 != null ? category2.getMenuSubCount() : null;
            // The subcategory tab area is visible unless the sub-count is exactly "0", the same
            // test onResume uses to choose the tab branch.
            if (!Intrinsics.areEqual(menuSubCount, "0")) {
                FragmentListingBinding binding8 = this.binding;
                Intrinsics.checkNotNull(binding8);
                binding8.containerSubcategory.setVisibility(0);
            } else {
                FragmentListingBinding binding7 = this.binding;
                Intrinsics.checkNotNull(binding7);
                binding7.containerSubcategory.setVisibility(8);
            }
            // Glide requests are bound to this fragment. It must be set here, before the adapter
            // is built and before onResume or onPause touch it.
            RequestManager glide2 = Glide.with(this);
            Intrinsics.checkNotNullExpressionValue(glide2, "with(this)");
            this.glideRequestManager = glide2;
            // The four listing streams are observed with the view's lifecycle, so the observers
            // stop when the view is destroyed and are added again if it is recreated.
            getListingViewModel().getArticlesData().observe(getViewLifecycleOwner(), new ArticlesObserver(this, 2));
            getListingViewModel().getMoreArticlesData().observe(getViewLifecycleOwner(), new MoreArticlesObserver(this, 6));
            getListingViewModel().getLatestArticlesData().observe(getViewLifecycleOwner(), new ActivityEventHandler(this, 6));
            getListingViewModel().getDateData().observe(getViewLifecycleOwner(), new DateObserver(this, 7));
            Context context2 = requireContext();
            // Two spans per row. Each item's share of a row is decided by the lookup below.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context2, 2);
            this.linearLayoutManager = gridLayoutManager;
            // Compact mode shows items of type 10003 two per row; everything else spans the full width
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public final int getSpanSize(int position) {
                    // Large mode returns 2 for every position, so each row holds one item.
                    // Otherwise only view type 10003 gets span 1.
                    boolean largeMode = Intrinsics.areEqual(ListingFragment.this.getPreferences().getString("COMPACT_MODE_TYPE"), "LARGE_MODE");
                    int num1 = 2;
                    if (!largeMode) {
                        ArticleAdsAdapter adapterAdsAdapter = ListingFragment.this.mAdapter;
                        if (adapterAdsAdapter != null) {
                            // Positions the adapter does not hold, or lookups made before the
                            // adapter exists, fall back to the full width of 2.
                            if (position < adapterAdsAdapter.getItemCount()) {
                                ArticleAdsAdapter adapterAdsAdapter2 = ListingFragment.this.mAdapter;
                                if (adapterAdsAdapter2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                    throw null;
                                }
                                // In compact mode, two neighbouring items of type 10003 each take
                                // 1 of the 2 spans and share a row; any other item takes both
                                // spans and sits alone.
                                if (adapterAdsAdapter2.getItemViewType(position) == 10003) {
                                    num1 = 1;
                                }
                            }
                        }
                    }
                    return num1;
                }
            });
            FragmentListingBinding binding9 = this.binding;
            Intrinsics.checkNotNull(binding9);
            RecyclerView recyclerView = binding9.recyclerview;
            GridLayoutManager layoutManager = this.linearLayoutManager;
            if (layoutManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
                throw null;
            }
            recyclerView.setLayoutManager(layoutManager);
            FavouriteViewModel model = (FavouriteViewModel) this.favouriteViewModel$delegate.getValue();
            Context context3 = this.mContext;
            if (context3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            FragmentManager fragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
            ArrayList arrayList = this.items;
            RequestManager requestManager = this.glideRequestManager;
            if (requestManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("glideRequestManager");
                throw null;
            }
            String string2 = getPreferences().preferences.getString("COMPACT_MODE_TYPE", null);
            // The adapter gets the shared items and favouriteItems lists, the Glide manager and
            // the current compact mode. The last value is compared again on each resume.
            this.mAdapter = new ArticleAdsAdapter(model, context3, this, fragmentManager, arrayList, requestManager, string2, this.favouriteItems);
            ((FavouriteViewModel) this.favouriteViewModel$delegate.getValue()).getArticleData().observe(getViewLifecycleOwner(), new CategoryUpdateHandler(this, 2));
            FragmentListingBinding binding10 = this.binding;
            Intrinsics.checkNotNull(binding10);
            RecyclerView recyclerView2 = binding10.recyclerview;
            ArticleAdsAdapter adapter = this.mAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            recyclerView2.setAdapter(adapter);
            FragmentListingBinding binding11 = this.binding;
            Intrinsics.checkNotNull(binding11);
            // Paging trigger. On each scroll event it compares the last visible position, plus 5,
            // with the item count.
            binding11.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                    RecyclerView.LayoutManager layoutManager = ListingFragment.this.linearLayoutManager;
                    if (layoutManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
                        throw null;
                    }
                    // Total number of items the grid currently lays out.
                    int totalItemCount = layoutManager.getItemCount();
                    LinearLayoutManager layoutManager2 = ListingFragment.this.linearLayoutManager;
                    if (layoutManager2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
                        throw null;
                    }
                    // Load the next page when the last visible item is within 5 of the end
                    int lastVisibleItem = layoutManager2.findLastVisibleItemPosition() + 5;
                    ListingFragment fragment = ListingFragment.this;
                    // Paging needs five conditions: the gate open, the look-ahead past the end, at
                    // least 16 items, and both cursor and time set. With 20 items and item 15 last
                    // visible, 15+5=20 is not above 20; at item 16, 21>20 triggers a request.
                    if (fragment.canLoadMore && lastVisibleItem > totalItemCount && totalItemCount >= 16
                            && fragment.mNextPost != null && fragment.mTimeStamp != null) {
                        // Closed before the request, so further scroll events do nothing until the
                        // gate is opened again.
                        fragment.canLoadMore = false;
                        Category category1 = fragment.category;
                        if (StringsKt.equals(category1 != null ? category1.getMenuType() : null, "custom", false)) {
                            ListingViewModel model2 = fragment.getListingViewModel();
                            Category category2 = fragment.category;
                            String api = category2 != null ? category2.getApi() : null;
                            String timeStamp = fragment.mTimeStamp;
                            if (timeStamp == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mTimeStamp");
                                throw null;
                            }
                            String nextPost = fragment.mNextPost;
                            if (nextPost == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mNextPost");
                                throw null;
                            }
                            // Next-page request for custom menus: null category id, with the same
                            // request time and cursor. Unlike the first load, no slug is sent.
                            model2.getMoreArticleListing(api, null, timeStamp, nextPost);
                            Log.e(TAG, "Here 1");
                        } else {
                            ListingViewModel model3 = fragment.getListingViewModel();
                            Category category3 = fragment.category;
                            String api = category3 != null ? category3.getApi() : null;
                            Category category4 = fragment.category;
                            String menuCategory = category4 != null ? category4.getCatId() : null;
                            String timeStamp2 = fragment.mTimeStamp;
                            if (timeStamp2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mTimeStamp");
                                throw null;
                            }
                            String nextPost2 = fragment.mNextPost;
                            if (nextPost2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mNextPost");
                                throw null;
                            }
                            // Next-page request for other menus, with the category's catId as the
                            // category id.
                            model3.getMoreArticleListing(api, menuCategory, timeStamp2, nextPost2);
                            Log.e(TAG, "Here 2");
                        }
                    }
                }
            });
        }
    }

    /**
     * Page mode reloads the URL. List mode empties the list, blocks paging, stamps a new request
     * time, clears the stored articles and asks for the first page again.
     */
    @Override
    public final void onRefresh() {
        Category category = this.category;
        if (Intrinsics.areEqual(category != null ? category.getMenuType() : null, "page")) {
            Category category1 = this.category;
            loadWebPage(category1 != null ? category1.getApi() : null);
        } else {
            // Clears in place so the adapter, which holds the same list, sees it empty;
            // notifyDataSetChanged then removes the old rows.
            if (this.items.size() > 0) {
                this.items.clear();
            }
            ArticleAdsAdapter adapterAdsAdapter = this.mAdapter;
            if (adapterAdsAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            adapterAdsAdapter.notifyDataSetChanged();
            // Paging stays blocked until the fresh first page resets the gate.
            this.canLoadMore = false;
            this.mTimeStamp = String.valueOf(System.currentTimeMillis());
            ListingViewModel listingViewModel3 = getListingViewModel();
            Category category2 = this.category;
            listingViewModel3.deleteArticleList(category2 != null ? category2.getMenuId() : null);
            Category category6 = this.category;
            String slug11 = category6 != null ? category6.getSlug() : null;
            // On refresh the homepage reloads its special slider as well; every listing then
            // reloads its articles.
            if (Intrinsics.areEqual(slug11, "homepage")) {
                ListingViewModel vm1 = getListingViewModel();
                String api2 = getPreferences().preferences.getString("special_slider_api", null);
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm1), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetSpecialSliderContinuation(vm1, api2, null));
            }
            Category category3 = this.category;
            if (StringsKt.equals(category3 != null ? category3.getMenuType() : null, "custom", false)) {
                ListingViewModel listingViewModel = getListingViewModel();
                Category category4 = this.category;
                String api = category4 != null ? category4.getApi() : null;
                String timeStamp = this.mTimeStamp;
                if (timeStamp == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTimeStamp");
                    throw null;
                }
                Category category8 = this.category;
                // Custom menus reload with a null category id and an empty cursor, which asks for
                // the first page.
                listingViewModel.getArticleListing(api, null, timeStamp, "", category8 != null ? category8.getSlug() : null);
                Log.e(TAG, "HERE 1 not refresh");
            } else {
                ListingViewModel vm = getListingViewModel();
                Category category4 = this.category;
                String api = category4 != null ? category4.getApi() : null;
                Category category5 = this.category;
                String menuCategory = category5 != null ? category5.getCatId() : null;
                String timeStamp = this.mTimeStamp;
                if (timeStamp == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTimeStamp");
                    throw null;
                }
                Category category7 = this.category;
                // Other menus reload with their catId and an empty cursor.
                vm.getArticleListing(api, menuCategory, timeStamp, "", category7 != null ? category7.getSlug() : null);
                Log.e(TAG, "HERE 2 not refresh");
            }
        }
    }

    /**
     * Delivered on the main thread, since it touches views and the adapter. It repeats onRefresh's
     * reload but does not fetch the homepage slider.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshListingEvent(RefreshFavouritesEvent refreshListingEvent) {
        Intrinsics.checkNotNullParameter(refreshListingEvent, "refreshListingEvent");
        Category category = this.category;
        String menuType = null;
        if (category != null) {
            menuType = category.getMenuType();
        }
        if (Intrinsics.areEqual(menuType, "page")) {
            Category category2 = this.category;
            loadWebPage(category2 != null ? category2.getApi() : null);
        } else {
            // Same in-place clear as in onRefresh, followed by notifyDataSetChanged, so the
            // adapter and the list stay in step.
            if (this.items.size() > 0) {
                this.items.clear();
            }
            ArticleAdsAdapter adapterAdsAdapter = this.mAdapter;
            if (adapterAdsAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            adapterAdsAdapter.notifyDataSetChanged();
            this.canLoadMore = false;
            // New request time for the reload; paging is blocked until the new first page comes
            // in.
            this.mTimeStamp = String.valueOf(System.currentTimeMillis());
            ListingViewModel listingViewModel = getListingViewModel();
            Category category5 = this.category;
            listingViewModel.deleteArticleList(category5 != null ? category5.getMenuId() : null);
            Category category3 = this.category;
            if (StringsKt.equals(category3 != null ? category3.getMenuType() : null, "custom", false)) {
                ListingViewModel vm = getListingViewModel();
                Category category4 = this.category;
                String api = category4 != null ? category4.getApi() : null;
                String timeStamp = this.mTimeStamp;
                if (timeStamp == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTimeStamp");
                    throw null;
                }
                Category category6 = this.category;
                // Custom menus: null category id and an empty cursor.
                vm.getArticleListing(api, null, timeStamp, "", category6 != null ? category6.getSlug() : null);
                Log.e(TAG, "HERE 1 not refresh");
            } else {
                ListingViewModel listingViewModel3 = getListingViewModel();
                Category category6 = this.category;
                String api = category6 != null ? category6.getApi() : null;
                Category category7 = this.category;
                String menuCategory = category7 != null ? category7.getCatId() : null;
                String timeStamp = this.mTimeStamp;
                if (timeStamp == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTimeStamp");
                    throw null;
                }
                Category category8 = this.category;
                // Other menus: the category's catId and an empty cursor.
                listingViewModel3.getArticleListing(api, menuCategory, timeStamp, "", category8 != null ? category8.getSlug() : null);
                Log.e(TAG, "HERE 2 not refresh");
            }
        }
    }

    /**
     * Shows the loader, sets cookies and WebView options, installs the page and chrome clients,
     * then loads the URL. It is called for the first load, for refresh and for the refresh event
     * in page mode.
     */
    public final void loadWebPage(String pageUrl) {
        FragmentListingBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The loader stays visible until onPageFinished below hides it.
        binding.lottieLoading.setVisibility(0);
        CookieManager instance = CookieManager.getInstance();
        FragmentListingBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        // Third-party cookies are accepted for this WebView, so embedded content can keep its own
        // cookies.
        instance.setAcceptThirdPartyCookies(binding2.webview, true);
        FragmentListingBinding binding3 = this.binding;
        View webView1 = binding3 != null ? binding3.webview : null;
        if (webView1 != null) {
            webView1.setVerticalScrollBarEnabled(false);
        }
        FragmentListingBinding binding4 = this.binding;
        View webView2 = binding4 != null ? binding4.webview : null;
        if (webView2 != null) {
            webView2.setHorizontalScrollBarEnabled(false);
        }
        FragmentListingBinding binding5 = this.binding;
        WebView webView3;
        WebSettings settings;
        if (binding5 != null && (webView3 = binding5.webview) != null) {
            settings = webView3.getSettings();
        } else {
            settings = null;
        }
        if (settings != null) {
            // Fixed mobile browser user agent string sent with every request from this WebView.
            settings.setUserAgentString("Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.66 Mobile Safari/537.36");
        }
        if (settings != null) {
            // JavaScript, DOM storage and multiple-window support are turned on for the loaded
            // page.
            settings.setJavaScriptEnabled(true);
        }
        if (settings != null) {
            settings.setDomStorageEnabled(true);
        }
        if (settings != null) {
            settings.setSupportMultipleWindows(true);
        }
        FragmentListingBinding binding6 = this.binding;
        WebView webView4 = binding6 != null ? binding6.webview : null;
        if (webView4 != null) {
            // A new client is installed on each call, replacing the previous one.
            webView4.setWebViewClient(new WebViewClient() {
                @Override
                public final void onPageFinished(WebView view, String url) {
                    // The binding is read again and checked for null, because the page can finish
                    // after the view is destroyed.
                    FragmentListingBinding pageBinding = ListingFragment.this.binding;
                    SwipeRefreshLayout swipeRefreshLayout = pageBinding != null ? pageBinding.swipeContainerWebview : null;
                    if (swipeRefreshLayout != null) {
                        // Stops the pull-to-refresh spinner once the page has loaded.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    FragmentListingBinding pageBinding1 = ListingFragment.this.binding;
                    View loadingView = pageBinding1 != null ? pageBinding1.lottieLoading : null;
                    if (loadingView != null) {
                        // 8 is View.GONE; hides the loading animation.
                        loadingView.setVisibility(8);
                    }
                    FragmentListingBinding pageBinding2 = ListingFragment.this.binding;
                    // Cookie acceptance is reapplied to the live WebView; with no view, cookies
                    // are only enabled globally.
                    if ((pageBinding2 != null ? pageBinding2.webview : null) != null) {
                        CookieManager cookieManager = CookieManager.getInstance();
                        FragmentListingBinding pageBinding3 = ListingFragment.this.binding;
                        cookieManager.setAcceptThirdPartyCookies(pageBinding3 != null ? pageBinding3.webview : null, true);
                    } else {
                        CookieManager.getInstance().setAcceptCookie(true);
                    }
                    super.onPageFinished(view, url);
                }

                @Override
                public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets the WebView load every link itself instead of passing
                    // it to another app.
                    return false;
                }
            });
        }
        FragmentListingBinding binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        // Chrome client that moves full-screen video into a dialog and closes that dialog when the
        // page leaves full screen.
        binding7.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public final void onHideCustomView() {
                // Before any video has gone full screen, the dialog is null and nothing is
                // dismissed.
                Dialog dialog = ListingFragment.this.fullScreenVideoDialog;
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        Dialog videoDialog = ListingFragment.this.fullScreenVideoDialog;
                        if (videoDialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fullScreenVideoDialog");
                            throw null;
                        }
                        videoDialog.dismiss();
                    }
                }
                super.onHideCustomView();
            }

            @Override
            public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                // A new dialog is created each time full screen starts, and the view the WebView
                // supplies becomes its whole content.
                super.onShowCustomView(view, callback);
                Context context = ListingFragment.this.mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                // Uses the context saved in onAttach with the full-screen video dialog style.
                ListingFragment.this.fullScreenVideoDialog = new Dialog(context, R.style.VideoFullScreenDialogStyle);
                Dialog dialog = ListingFragment.this.fullScreenVideoDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fullScreenVideoDialog");
                    throw null;
                }
                Intrinsics.checkNotNull(view);
                dialog.setContentView(view);
                Dialog videoDialog2 = ListingFragment.this.fullScreenVideoDialog;
                if (videoDialog2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fullScreenVideoDialog");
                    throw null;
                }
                videoDialog2.show();
            }
        });
        // With a null URL nothing is loaded; the settings and clients are still installed.
        if (pageUrl != null) {
            FragmentListingBinding binding8 = this.binding;
            Intrinsics.checkNotNull(binding8);
            binding8.webview.loadUrl(pageUrl);
        }
    }

    /**
     * Holds no members; the static Companion field is its only instance.
     */
    public static final class Companion {
    }
}
