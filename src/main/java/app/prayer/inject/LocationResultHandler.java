/*
 * Bundles several callbacks behind one target object and an int kind, with each method casting
 * target to its own type. The tab strategy titles home-fragment tabs, and execute runs a
 * WorkInitializer pass. onSuccess turns a device location into a saved Location2 and closes the
 * activity. onChanged either copies splash app data into alert settings and starts the category
 * load, or selects the prayer-time day that matches a date.
 */
package app.prayer.inject;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.util.Log;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.wellavio.sinardaily.activity.LocationActivity;
import com.wellavio.sinardaily.activity.SplashActivity;
import com.wellavio.sinardaily.viewmodel.SplashScreenViewModel;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.listing.HomeFragment;
import app.listing.PrayerTimeFragment;
import location.AlertSettings;
import app.model.AppData;
import app.model.Category;
import app.model.Location2;
import app.model.PrayerTime;
import app.splash.GetCategoryCoroutine;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class LocationResultHandler implements SynchronizationGuard.CriticalSection, OnSuccessListener, Observer, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Only onChanged reads kind: 2 picks the splash branch and any other value the date-selection
     * branch.
     */
    public final int kind;
    public final Object target;

    public LocationResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        HomeFragment homeFragment = (HomeFragment) this.target;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // Positions at or past the end of categories get an empty tab label.
        tab.setText(homeFragment.categories.size() > position ? ((Category) homeFragment.categories.get(position))
                .getTitle() : "");
    }

    @Override
    public Object execute() {
        // Queues every active context with attempt 1, and returns null. The WorkInitializer keeps
        // its store and scheduler private, so its public ensureContextsScheduled runs that pass.
        WorkInitializer eventScheduler = (WorkInitializer) this.target;
        eventScheduler.ensureContextsScheduled();
        return null;
    }

    @Override
    public void onSuccess(Object result) {
        try {
            LocationActivity activity = (LocationActivity) this.target;
            Location location = (Location) result;

            Intrinsics.checkNotNullParameter(activity, "this$0");
            // A null location only logs; nothing is saved and the activity stays open.
            if (location != null) {
                activity.getViewModel()
                        .setLocationEnabled(true);
                // Stored as latitude, a comma and longitude, for example 1.5,2.25.
                String latLon = location.getLatitude() + "," + location.getLongitude();
                Log.d(activity.tag, "latLon " + latLon);
                activity.getViewModel()
                        .saveString("PRAYER_TIME_LAT_LON", latLon);
                // Geocoder.getFromLocation blocks and asks for at most one address. Its
                // IOException is only printed, and leaves no address.
                List<Address> list = null;
                try {
                    list = new Geocoder(activity, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                String adminArea;
                String locality;
                // The first address's admin area and locality become the first two constructor
                // arguments, each replaced by an empty string when null; with no address the
                // arguments are null, null and 7.
                Location2 location2 = (list != null && list.size() > 0 ? new Location2(((adminArea = list.get(0)
                        .getAdminArea()) == null ? "" : adminArea), ((locality = list.get(0)
                        .getLocality()) == null ? "" : locality), 2) : new Location2(null, null, 7));

                activity.getViewModel()
                        .saveLocation(location2);
                // The activity closes only after the location is saved.
                activity.finish();
            } else {
                Log.d(activity.tag, "location is null");
            }
        } catch (Throwable thrown) {
            // Whatever is thrown, checked or not, leaves onSuccess as is, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onChanged(Object result) {
        switch (this.kind) {
            case 2: {

                SplashActivity splashActivity = (SplashActivity) this.target;

                List<AppData> list = (List<AppData>) result;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // Null or empty data skips the copy, but the category load below still starts.
                if (!(list == null || list.isEmpty())) {
                    for (AppData alert : list) {
                        AlertSettings alertSettings = splashActivity.alertSettings;
                        // Each pair is written only when alertSettings is set.
                        if (alertSettings != null) {
                            alertSettings.putString(alert.getKey(), alert.getValue());
                        }
                    }
                }

                SplashScreenViewModel viewModel = splashActivity.getViewModel();
                Objects.requireNonNull(viewModel);

                // Launched in the view model's scope, so the coroutine is cancelled when the view
                // model is cleared.
                BuildersKt.launch(
                        ViewModelKt.getViewModelScope(viewModel),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetCategoryCoroutine(viewModel, splashActivity, null));
                break;
            }
            default: {
                PrayerTimeFragment prayerTimeFragment = (PrayerTimeFragment) this.target;

                String dateVal = (String) result;
                Intrinsics.checkNotNullParameter(prayerTimeFragment, "this$0");
                if (dateVal != null) {
                    Iterator it = prayerTimeFragment.alertList.iterator();
                    int index = 0;
                    // Linear search for the first day whose date equals dateVal: with dates d0, d1
                    // and d2, and dateVal equal to d1, the index is 1.
                    while (true) {
                        if (!it.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (Intrinsics.areEqual(((PrayerTime) it.next())
                                .getDate(), dateVal)) {
                            break;
                        } else {
                            index++;
                        }
                    }
                    // No match leaves the index at -1, and the current selection and retryCount
                    // stay as they were.
                    if (index >= 0) {
                        prayerTimeFragment.retryCount = index;
                        prayerTimeFragment.bindPrayerTimes((PrayerTime) prayerTimeFragment.alertList.get(index));
                    }
                }

            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // declared return type lets callers write throw.
        throw (T) thrown;
    }
}
