/*
 * Handles three kinds of callback in one class, with the kind number picking which object target
 * is cast to. handle runs once the deferred AnalyticsConnector arrives: it registers a
 * CrashlyticsAnalyticsListener and then swaps the AnalyticsBridge's placeholder listeners for
 * working ones. onSuccess receives a device Location, either for a location search screen (kind 2)
 * or for prayer times (any other kind). onChanged receives LiveData values and saves categories,
 * marks a bookmark, or stores a listing's articles through the view model.
 */
package app.analytics;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.wellavio.sinardaily.activity.LocationSearchActivity;
import com.wellavio.sinardaily.activity.SelnoLioActivity;
import com.wellavio.sinardaily.activity.PrayerTimeActivity;
import com.wellavio.sinardaily.activity.SplashActivity;
import com.wellavio.sinardaily.viewmodel.ListingViewModel;

import app.listing.ListingFragment;
import app.model.Article;
import app.model.Location2;
import app.model.SelnoLio;
import app.splash.InsertArticleListContinuation;
import binding.SearchResultsBinding;
import location.AlertSettings;
import ui.adapter.LocationAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActivityEventHandler implements Deferred.DeferredHandler, OnSuccessListener, Observer {
    public final int kind;
    public final Object target;
    public ActivityEventHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores kind and always treats target as an AnalyticsBridge, so this is reached through the
     * kind-0 handler that AnalyticsBridge passes to whenAvailable.
     */
    @Override
    public final void handle(Provider provider) {
        AnalyticsBridge bridge = (AnalyticsBridge) target;
        Logger logger = Logger.getLogger();
        logger.d("AnalyticsConnector now available.");
        AnalyticsConnector analytics = (AnalyticsConnector) provider.get();

        // Wraps the connector so that events logged through it carry the Crashlytics origin.
        // CrashlyticsAnalyticsListener later checks that origin to route messages.
        CrashlyticsOriginAnalyticsEventLogger analyticsWrapper = new CrashlyticsOriginAnalyticsEventLogger(analytics);
        CrashlyticsAnalyticsListener listener = new CrashlyticsAnalyticsListener();

        // Registration returns null when it fails, so a null handle is what sends the code down
        // the fallback path.
        AnalyticsConnector.AnalyticsConnectorHandle crashListener = analytics.registerAnalyticsConnectorListener("clx", listener);

        if (crashListener == null) {
            // Level 3 is Log.DEBUG, so this message appears only when debug logging is enabled for
            // the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }

            // Tries again under the "crash" origin with the same listener; the warning is logged
            // only if this second attempt succeeds.
            crashListener = analytics.registerAnalyticsConnectorListener("crash", listener);

            if (crashListener != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }

        if (crashListener != null) {

            logger.d("Registered Firebase Analytics listener.");

            BreadcrumbAnalyticsEventReceiver pendingEventDropHandler = new BreadcrumbAnalyticsEventReceiver();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;

            // Events logged through this logger wait up to 500 milliseconds (the TimeUnit above)
            // before giving up.
            BlockingAnalyticsEventLogger dispatchingHandler = new BlockingAnalyticsEventLogger(analyticsWrapper, 500, timeUnit);
            // Holding the bridge's lock makes the copying of queued handlers and the replacement
            // of both bridge fields a single step for any code that also locks the bridge.
            synchronized (bridge) {
                Iterator<BreadcrumbHandler> pending = bridge.listeners.iterator();

                while (pending.hasNext()) {
                    // Each breadcrumb handler collected on the bridge before the connector arrived
                    // is moved onto the new receiver, so none of them is lost.
                    pendingEventDropHandler.registerBreadcrumbHandler(pending.next());
                }

                // Messages without the "clx" origin go to the breadcrumb receiver; messages
                // carrying "clx" go to the blocking logger.
                listener.defaultListener = pendingEventDropHandler;
                listener.crashlyticsListener = dispatchingHandler;

                // Both bridge fields are volatile, so later readers such as
                // CategoryUpdateHandler.logEvent see these objects instead of the placeholders.
                bridge.pendingListener = pendingEventDropHandler;
                bridge.analyticsListener = dispatchingHandler;
            }
        } else {
            logger.w("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public final void onSuccess(Object location) {
        switch (this.kind) {
            case 2 -> {
                // A null location leaves the search screen unchanged.
                LocationSearchActivity activity = (LocationSearchActivity) target;
                int requestId = LocationSearchActivity.requestId;
                if (location != null) {
                    // Joins the two doubles with a comma, for example latitude 3.139 and longitude
                    // 101.6869 give "3.139,101.6869".
                    String latLon = ((Location) location).getLatitude() + "," + ((Location) location).getLongitude();

                    SearchResultsBinding binding = activity.binding;
                    binding.searchInput.setText(latLon);
                    // Removes activity.pendingRunnable from the handler, so a queued run of it
                    // does not follow after the coordinates are set as the search text.
                    activity.handler.removeCallbacks(activity.pendingRunnable);
                    try {
                        Geocoder geocoder = activity.geocoder;
                        // Asks for up to 5 addresses. The same list object is stored on both the
                        // activity and the adapter, and a null result keeps the previous list.
                        List<Address> fromLocation = geocoder.getFromLocation(((Location) location).getLatitude(), ((Location) location).getLongitude(), 5);
                        if (fromLocation != null) {
                            activity.addresses = fromLocation;
                            LocationAdapter adapter = activity.locationAdapter;
                            adapter.addresses = fromLocation;
                            adapter.notifyDataSetChanged();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            default -> {
                // Any kind other than 2 is treated as the prayer-time screen.
                PrayerTimeActivity prayerActivity = (PrayerTimeActivity) target;
                if (location != null) {
                    AlertDialog dialog = prayerActivity.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    String latLon = ((Location) location).getLatitude() + "," + ((Location) location).getLongitude();
                    Log.d(prayerActivity.tag, "latLon " + latLon);
                    // Saves the coordinate string before geocoding, so it is stored even when the
                    // address lookup fails.
                    prayerActivity.getLocationPreferences().putString("PRAYER_TIME_LAT_LON", latLon);

                    Geocoder geocoder = new Geocoder(prayerActivity, Locale.getDefault());
                    List<Address> addresses = null;

                    try {
                        // An IOException is only printed, and leaves no address.
                        addresses = geocoder.getFromLocation(
                                ((Location) location).getLatitude(),
                                ((Location) location).getLongitude(),
                                1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Location2 location2;
                    if (addresses != null && addresses.size() > 0) {
                        // Builds a Location2 from the first address, replacing a null admin area
                        // or locality with an empty string.
                        location2 = new Location2(addresses.get(0).getAdminArea() != null ? addresses.get(0).getAdminArea() : "", addresses.get(0).getLocality() != null ? addresses.get(0).getLocality() : "", 2);
                    } else
                        location2 = new Location2(null, null, 7);

                    prayerActivity.getLocationPreferences().saveLocation(location2);

                    // Prayer times are loaded from the raw coordinates after the location is
                    // saved, whether or not geocoding succeeded.
                    prayerActivity.loadPrayerTimes(latLon);
                } else {
                    Log.d(prayerActivity.tag, "location is null");
                }
            }
        }
    }

    @Override
    public final void onChanged(Object articles) {
        // kind 3 is SelnoLioActivity, kind 5 is SplashActivity, and any other kind is
        // ListingFragment.
        switch (this.kind) {
            case 3 -> {
                SelnoLioActivity mobileActivity = (SelnoLioActivity) target;
                int requestId = SelnoLioActivity.requestId;
                if (articles != null) {
                    // Any non-null value marks the article as bookmarked. invalidateOptionsMenu
                    // then makes Android rebuild the menu so it can show the new state.
                    mobileActivity.bookmarked = true;
                    mobileActivity.invalidateOptionsMenu();
                }
            }
            case 5 -> {
                SplashActivity splashActivity = (SplashActivity) target;
                int code = SplashActivity.code;
                // Null and empty lists are ignored, and nothing is stored when alertSettings is
                // not yet set.
                if (articles != null && ((List) articles).size() > 0) {
                    AlertSettings settings = splashActivity.alertSettings;
                    if (settings != null) {
                        settings.putList("PREF_KEY_REPORT_CATEGORY", (List) articles);
                    }
                }
            }
            default -> {
                ListingFragment fragment = (ListingFragment) target;
                ListingFragment.Companion companion = ListingFragment.Companion;
                if (articles != null && ((List) articles).size() > 0) {
                    ArrayList<SelnoLio> mobileArticles = new ArrayList<>();
                    Iterator it = ((Iterable) articles).iterator();
                    while (it.hasNext()) {
                        Article article = (Article) it.next();
                        // Wraps each article with id 0, the fragment's category menu id (or null
                        // when there is no category) and the article's own id. For example, three
                        // articles give three SelnoLio entries.
                        SelnoLio selnoLio = new SelnoLio(0L, fragment.category != null ? fragment.category.getMenuId() : null, article.getId(), article);
                        mobileArticles.add(selnoLio);
                    }

                    ListingViewModel viewModel = fragment.getListingViewModel();
                    // Runs the insert as a coroutine in the view model's scope, so it is cancelled
                    // when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertArticleListContinuation(viewModel, mobileArticles, null));
                }
            }
        }

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
