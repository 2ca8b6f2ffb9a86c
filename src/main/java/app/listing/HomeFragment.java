/*
 * Shows categories as tabs over a swipe-disabled ViewPager2 and reports each visible category as a
 * screen view. onCreateView builds the binding, and onViewCreated wires the pager adapter, the tab
 * mediator and the selection listener. It then refills the shared categories list from the saved
 * preference and logs the first entry. The same list backs both the adapter pages and the
 * tab-selection lookups, so tab positions index it directly.
 */
package app.listing;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.comscore.Analytics;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.viewbinding.ViewBindings;
import binding.ItemContainerBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import ui.adapter.CategoryPagerAdapter;
import app.model.Category;
import location.AlertSettings;
import app.prayer.inject.LocationResultHandler;

public final class HomeFragment extends HiltBaseFragmentA {
    public static final Companion Companion = new Companion();
    /**
     * Resolved on the first getValue() through PreferencesProvider, which returns the app-wide
     * AlertSettings.
     */
    public final Lazy preferencesCache = LazyKt.lazy(PreferencesProvider.INSTANCE);
    public CategoryPagerAdapter tabPagerAdapter;
    /**
     * Lives on the fragment instance, so after the view is destroyed and recreated it still holds
     * the previously loaded categories until a saved list replaces them.
     */
    public ArrayList categories = new ArrayList();
    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated dereferences it without
     * checks.
     */
    public ItemContainerBinding binding;

    public HomeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("title");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.wellavio.sinardaily.R.layout.fragment_home, container, false);
        // id holds the last looked-up view ID, so the exception below names whichever required
        // child was absent: if tab_main is found but viewpager_main is not, the message names
        // viewpager_main.
        int id = com.wellavio.sinardaily.R.id.tab_main;
        TabLayout tabMain = (TabLayout) ViewBindings.findChildViewById(view, id);
        if (tabMain != null) {
            id = com.wellavio.sinardaily.R.id.viewpager_main;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (viewPager != null) {
                // The inflated root must be a RelativeLayout; otherwise the cast throws
                // ClassCastException.
                RelativeLayout root = (RelativeLayout) view;
                this.binding = new ItemContainerBinding(root, tabMain, viewPager, 0);
                return root;
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so that the destroyed view hierarchy is not kept reachable while the fragment
        // itself lives on.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ArrayList categoryList = this.categories;
        // The adapter is handed the categories list, and the refill below calls
        // notifyDataSetChanged on it after changing that list.
        tabPagerAdapter = new CategoryPagerAdapter(this, categoryList);
        CategoryPagerAdapter pagerAdapter = this.tabPagerAdapter;

        ItemContainerBinding currentBinding = this.binding;
        ((ViewPager2) currentBinding.footerGroup).setAdapter(pagerAdapter);
        currentBinding = this.binding;
        ((ViewPager2) currentBinding.footerGroup).setUserInputEnabled(false);
        currentBinding = this.binding;
        TabLayout tabLayout = (TabLayout) currentBinding.contentGroup;
        currentBinding = this.binding;
        ViewPager2 viewPager = (ViewPager2) currentBinding.footerGroup;
        // The mediator keeps tabs and pages in step, and LocationResultHandler supplies the
        // per-tab configuration.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, new LocationResultHandler(this, 3));
        mediator.attach();
        currentBinding = this.binding;
        ((TabLayout) currentBinding.contentGroup).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes categories directly, assuming one tab per entry. The
                // title goes to Firebase as a screen_view event carrying screen_name, and to
                // comScore as a one-entry map whose key and value are both the title.
                if (tab != null) {
                    int position = tab.getPosition();
                    Object category = HomeFragment.this.categories.get(position);
                    String title = ((Category) category).getTitle();
                    if (title != null) {
                        Context context = HomeFragment.this.requireContext();
                        Log.i("GA", "Setting screen name: ".concat(title));
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                        Bundle defaultBundle = new Bundle();
                        defaultBundle.putString("screen_name", title);
                        firebaseAnalytics.logEvent("screen_view", defaultBundle);
                        HashMap<String, String> data = new HashMap<>();
                        data.put(title, title);
                        Analytics.notifyViewEvent(data);
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        // A null result (nothing stored under PREF_KEY_CATEGORY) leaves the list and the tabs as
        // they are; a stored list replaces the contents in place.
        List<Category> savedCategories = ((AlertSettings) this.preferencesCache.getValue()).getList("PREF_KEY_CATEGORY");
        if (savedCategories != null) {
            this.categories.clear();
            this.categories.addAll(savedCategories);
            RecyclerView.Adapter adapter = this.tabPagerAdapter;
            adapter.notifyDataSetChanged();
            // Logs the first category as the initial screen. An empty saved list makes get(0)
            // throw; the exception is caught and printed, so nothing is logged.
            try {
                Object firstCategory = this.categories.get(0);
                String title = ((Category) firstCategory).getTitle();
                if (title != null) {
                    Context context = this.requireContext();
                    Log.i("GA", "Setting screen name: ".concat(title));
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                    Bundle defaultBundle = new Bundle();
                    defaultBundle.putString("screen_name", title);
                    firebaseAnalytics.logEvent("screen_view", defaultBundle);
                    HashMap<String, String> data = new HashMap<>();
                    data.put(title, title);
                    Analytics.notifyViewEvent(data);
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }

        }

    }

    public static final class Companion {
    }
}
