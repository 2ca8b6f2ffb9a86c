/*
 * Fragment that shows report categories as tabs over a ViewPager2 with swiping disabled, so pages
 * change only through the tabs. onCreateView inflates the layout and builds an
 * ItemContainerBinding from the tab and pager views. onViewCreated then wires a
 * CategoryPagerAdapter over the shared categories list, attaches a TabLayoutMediator, and fills
 * that list from the PREF_KEY_REPORT_CATEGORY entry of the lazily fetched AlertSettings. Each tab
 * selection, and the first category on load, is logged as a screen_view to Firebase Analytics and
 * as a view event to comScore. The binding exists only between onCreateView and onDestroyView.
 */
package app.listing;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.comscore.Analytics;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.wellavio.sinardaily.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model.Category;
import binding.ItemContainerBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import location.AlertSettings;
import tabs.ReportTabConfigurator;
import ui.adapter.CategoryPagerAdapter;

public final class ReportsFragment extends HiltBaseFragmentD {
    public static final Companion Companion = new Companion();
    /**
     * Set in onCreateView and cleared in onDestroyView; its footerGroup holds the ViewPager2 and
     * its contentGroup holds the TabLayout.
     */
    public ItemContainerBinding binding;
    public CategoryPagerAdapter tabPagerAdapter;
    /**
     * Resolves the app-wide AlertSettings through ReportsViewModelProvider on the first getValue
     * call.
     */
    public final Lazy categoriesLazy = LazyKt.lazy(ReportsViewModelProvider.INSTANCE);
    /**
     * Backing list shared by the adapter and the tab listener; it is refilled in place so that
     * both keep seeing the same instance.
     */
    @NotNull
    public ArrayList categories = new ArrayList();

    public ReportsFragment() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("title");
        }
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_reports, viewGroup, false);
        // missingId records which lookup is in progress, tab_main first and then viewpager_main,
        // so the exception names the view that is absent.
        int missingId = R.id.tab_main;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tab_main);
        if (tabLayout != null) {
            missingId = R.id.viewpager_main;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.viewpager_main);
            if (viewPager2 != null) {
                RelativeLayout root = (RelativeLayout) inflate;
                this.binding = new ItemContainerBinding(root, tabLayout, viewPager2, 1);
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view hierarchy be released while the fragment lives on, so
        // the binding must not be used after this.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ArrayList arrayList = this.categories;
        // The adapter receives the categories list itself, which is still empty at this point and
        // is filled further down.
        this.tabPagerAdapter = new CategoryPagerAdapter(this, arrayList);
        ItemContainerBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ViewPager2 viewPager2 = (ViewPager2) binding2.footerGroup;
        CategoryPagerAdapter categoryPagerAdapter = this.tabPagerAdapter;
        if (categoryPagerAdapter != null) {
            // The adapter is set on the pager before the mediator is attached, because
            // TabLayoutMediator needs the pager to have an adapter when attach is called.
            viewPager2.setAdapter(categoryPagerAdapter);
            ItemContainerBinding binding3 = this.binding;
            Intrinsics.checkNotNull(binding3);
            ((ViewPager2) binding3.footerGroup).setUserInputEnabled(false);
            ItemContainerBinding binding4 = this.binding;
            Intrinsics.checkNotNull(binding4);
            TabLayout tabLayout = (TabLayout) binding4.contentGroup;
            ItemContainerBinding binding5 = this.binding;
            Intrinsics.checkNotNull(binding5);
            // ReportTabConfigurator, given this fragment, configures each tab as the mediator
            // creates it.
            new TabLayoutMediator(tabLayout, (ViewPager2) binding5.footerGroup, new ReportTabConfigurator(this)).attach();
            // The tab position indexes the categories list, so the tab count must match the list
            // size.
            ItemContainerBinding binding6 = this.binding;
            Intrinsics.checkNotNull(binding6);
            ((TabLayout) binding6.contentGroup).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public final void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public final void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public final void onTabSelected(@Nullable TabLayout.Tab tab) {
                    if (tab != null) {
                        int position = tab.getPosition();
                        // Looks up the title of the category at the selected position; a null
                        // title skips all logging.
                        String title = ((Category) categories.get(position)).getTitle();
                        if (title != null) {
                            Context context = requireContext();
                            Log.i("GA", "Setting screen name: " + title);
                            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                            Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(context)");
                            Bundle bundle = new Bundle();
                            bundle.putString("screen_name", title);
                            firebaseAnalytics.logEvent("screen_view", bundle);
                            HashMap<String, String> labels = new HashMap<>();
                            // comScore receives a map whose key and value are both the title.
                            labels.put(title, title);
                            Analytics.notifyViewEvent(labels);
                        }
                    }
                }
            });
            // When no list is stored under this key, the tabs stay empty and nothing is logged.
            List<Category> list = ((AlertSettings) this.categoriesLazy.getValue()).getList("PREF_KEY_REPORT_CATEGORY");
            if (list != null) {
                // The list is cleared and refilled rather than replaced, because the adapter holds
                // this same instance.
                this.categories.clear();
                this.categories.addAll(list);

                CategoryPagerAdapter categoryPagerAdapter2 = this.tabPagerAdapter;
                if (categoryPagerAdapter2 != null) {
                    // Because the mediator observes the adapter, this notification makes it
                    // rebuild the tabs from the new list.
                    categoryPagerAdapter2.notifyDataSetChanged();
                    try {
                        // Logs the first category as the initial screen; an empty list throws
                        // IndexOutOfBoundsException, which is caught and only printed.
                        String title = ((Category) this.categories.get(0)).getTitle();
                        if (title != null) {
                            Context context = requireContext();
                            Log.i("GA", "Setting screen name: " + title);
                            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                            Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(context)");
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("screen_name", title);
                            firebaseAnalytics.logEvent("screen_view", bundle2);
                            HashMap<String, String> labels = new HashMap<>();
                            labels.put(title, title);
                            Analytics.notifyViewEvent(labels);
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tabPagerAdapter");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tabPagerAdapter");
            throw null;
        }
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
