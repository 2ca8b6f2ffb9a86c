package tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.listing.ReportsFragment;
import app.ui.dispatch.CallbackAdapter;

/**
 * The reports section's tab titles: each tab takes the title of the report category at its
 * position, as CallbackAdapter gives a category list's titles.
 */
public final class ReportTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final ReportsFragment fragment;

    public ReportTabConfigurator(ReportsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        new CallbackAdapter(fragment.categories, 6).onConfigureTab(tab, position);
    }
}
