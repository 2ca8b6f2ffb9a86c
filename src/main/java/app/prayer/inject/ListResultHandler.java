/*
 * Groups several unrelated callbacks behind one class that holds a single target object and an int
 * kind. Each interface method casts target to the type it needs: a fragment for tab titles, a
 * topic string for the unsubscribe continuation, a metrics store for the critical section, a latch
 * for the task continuation, and an activity or fragment for the observer. Only onChanged looks at
 * kind, choosing between a location-list handler and a prayer-time handler, so the caller must
 * pair each target with the callback that will actually be invoked.
 */
package app.prayer.inject;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.wellavio.sinardaily.R;
import com.wellavio.sinardaily.activity.LocationActivity;
import com.wellavio.sinardaily.viewmodel.PrayerNotificationViewModel;

import androidx.lifecycle.Observer;

import binding.PrayerTimeBinding;
import binding.SearchFormBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.listing.PrayerTimeFragment;
import app.listing.VideoFragment;
import location.AlertSettings;
import app.model.Category;
import app.model.Location2;
import app.model.PrayerTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public final class ListResultHandler implements SynchronizationGuard.CriticalSection, Continuation, SuccessContinuation, Observer, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Read only by onChanged: 3 picks the location-list branch and every other value the
     * prayer-time branch.
     */
    public final int kind;

    /**
     * Its runtime type must match whichever callback is invoked, or the cast in that method throws
     * ClassCastException.
     */
    public final Object target;

    public ListResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        VideoFragment videoFragment = (VideoFragment) this.target;
        Intrinsics.checkNotNullParameter(videoFragment, "this$0");
        // A position at or beyond the size of categories gets an empty label instead of an index
        // error.
        tab.setText(videoFragment.categories.size() > position ? ((Category) videoFragment.categories.get(position))
                .getTitle() : "");
    }

    @Override
    public Task then(Object result) {
        String topic = (String) this.target;
        Object topicClient = result;

        // Only the null check uses result; the topic to drop comes from target.
        Objects.requireNonNull(topicClient);
        // Unsubscribes (operation "U") through FirebaseMessaging, which queues the write and
        // starts the sync. The task returned is that write.
        Task<Void> doWrite = FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
        return doWrite;

    }

    @Override
    public void onChanged(Object result) {
        switch (this.kind) {
            case 3: {
                LocationActivity activity = (LocationActivity) this.target;
                List<Location2> list = (List<Location2>) result;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null list leaves the activity's lists and inputs untouched.
                if (list != null) {
                    activity.locations.clear();
                    activity.locations.addAll(list);
                    HashSet seenStates = new HashSet();
                    ArrayList<Location2> distinctStates = new ArrayList<>();
                    Iterator<Location2> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Location2 next = iterator.next();
                        // HashSet.add is false for a state already seen, so distinctStates keeps
                        // the first location of each state in list order: states A, B, A give A
                        // and B.
                        if (seenStates.add(next.getState())) {
                            distinctStates.add(next);
                        }
                    }
                    for (Location2 location : distinctStates) {
                        activity.states.add(location.getState());
                    }
                    // Without a saved location the inputs are not prefilled.
                    Location2 location = activity.getViewModel().getLocation();
                    if (location != null) {
                        ArrayList<Location2> sameZone = new ArrayList<>();
                        Iterator<Location2> iterator2 = list.iterator();
                        while (iterator2.hasNext()) {
                            Location2 next2 = iterator2.next();
                            // areEqual also counts two null zones as equal.
                            if (Intrinsics.areEqual(next2.getZone(), location.getZone())) {
                                sameZone.add(next2);
                            }
                        }
                        if (!sameZone.isEmpty()) {
                            Iterator<Location2> iterator3 = sameZone.iterator();
                            Location2 match;
                            // Takes the first same-zone entry whose city equals the saved city
                            // ignoring case; if none matches, match ends null and the first
                            // same-zone entry is used instead.
                            while (true) {
                                if (!iterator3.hasNext()) {
                                    match = null;
                                    break;
                                }
                                match = iterator3.next();
                                if (StringsKt.equals(match.getCity(), location.getCity(), true)) {
                                    break;
                                }
                            }
                            Location2 location2 = match;
                            if (location2 == null) {
                                location2 = sameZone.get(0);
                            }
                            SearchFormBinding searchFormBinding = activity.binding;
                            if (searchFormBinding != null) {
                                // The state goes into the second input and the city into the
                                // first.
                                searchFormBinding.secondInput.setText(location2.getState(), false);
                                SearchFormBinding searchFormBinding2 = activity.binding;
                                if (searchFormBinding2 != null) {
                                    searchFormBinding2.firstInput.setText(location2.getCity(), false);
                                    return;
                                }
                                // A null binding raises Kotlin's uninitialized-property error
                                // naming binding; the throw null after it is never reached.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                PrayerTimeFragment prayerTimeFragment = (PrayerTimeFragment) this.target;
                List<PrayerTime> list2 = (List<PrayerTime>) result;

                Intrinsics.checkNotNullParameter(prayerTimeFragment, "this$0");
                // A null or empty list changes nothing in the fragment.
                boolean isEmpty = list2 == null || list2.isEmpty();
                if (!isEmpty) {
                    // Reset to 0, so the entry shown and the zone read below both come from the
                    // first day in the list.
                    prayerTimeFragment.retryCount = 0;
                    prayerTimeFragment.alertList.clear();
                    ArrayList alertList = prayerTimeFragment.alertList;
                    Intrinsics.checkNotNullExpressionValue(list2, "it");
                    alertList.addAll(list2);
                    StringBuilder builder = new StringBuilder();
                    builder.append(prayerTimeFragment.getString(R.string.next_prayer));
                    builder.append(' ');
                    Objects.requireNonNull(prayerTimeFragment.getPrayerTimeViewModel());
                    // Stays empty when every time has passed and no later one is found, or when
                    // parsing fails, leaving the label as the next_prayer string and a trailing
                    // space.
                    String nextPrayer = "";
                    try {
                    if (!list2.isEmpty()) {
                        PrayerTime today = list2.get(0);

                        Date now = new Date();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                        // Each time is parsed by joining the day's date and the prayer time with a
                        // space and reading the result as yyyy-MM-dd HH:mm:ss.
                        Date date = simpleDateFormat.parse(today.getDate() + ' ' + today.getFajr());

                        // The first of Fajr, Dhuhr, Asr, Maghrib and Isha later than now wins: at
                        // 13:30 with Dhuhr at 13:15 and Asr at 16:30, Fajr and Dhuhr are past, so
                        // the label becomes Asar, a newline and 04:30 PM in an English locale.
                        if (date != null && now.compareTo(date) < 0) {
                            nextPrayer = "Subuh\n" + simpleDateFormat2.format(date);
                        } else {
                            Date date2 = simpleDateFormat.parse(today.getDate() + ' ' + today.getDhuhr());

                            if (date2 != null && now.compareTo(date2) < 0) {
                                nextPrayer = "Zohor\n" + simpleDateFormat2.format(date2);
                            } else {
                                Date date3 = simpleDateFormat.parse(today.getDate() + ' ' + today.getAsr());

                                if (date3 != null && now.compareTo(date3) < 0) {
                                    nextPrayer = "Asar\n" + simpleDateFormat2.format(date3);
                                } else {
                                    Date date4 = simpleDateFormat.parse(today.getDate() + ' ' + today.getMaghrib());

                                    if (date4 != null && now.compareTo(date4) < 0) {
                                        nextPrayer = "Maghrib\n" + simpleDateFormat2.format(date4);
                                    } else {
                                        Date date5 = simpleDateFormat.parse(today.getDate() + ' ' + today.getIsha());

                                        if (now.compareTo(date5) < 0) {
                                            nextPrayer = "Isyak\n" + simpleDateFormat2.format(date5);
                                        } else if (list2.size() > 1) {

                                            // After Isha the next prayer is the second day's Fajr,
                                            // if the list holds a second day.
                                            PrayerTime tomorrow = list2.get(1);
                                            Date date6 = simpleDateFormat.parse(tomorrow.getDate() + ' ' + tomorrow.getFajr());

                                            if (date6 != null && now.compareTo(date6) < 0) {
                                                nextPrayer = "Subuh\n" + simpleDateFormat2.format(date6);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    } catch (ParseException e) {
                        // Parse errors are only printed; the label is still set with whatever
                        // nextPrayer held.
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    builder.append(nextPrayer);
                    String nextPrayerLabel = builder.toString();
                    PrayerTimeBinding prayerTimeBinding = prayerTimeFragment.binding;
                    Intrinsics.checkNotNull(prayerTimeBinding);
                    prayerTimeBinding.tvNextPrayer.setText(nextPrayerLabel);
                    Date currentTime = new Date();
                    // tvTime shows the current time of day in the same 12-hour form as the label.
                    SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                    PrayerTimeBinding prayerTimeBinding2 = prayerTimeFragment.binding;
                    Intrinsics.checkNotNull(prayerTimeBinding2);
                    prayerTimeBinding2.tvTime.setText(timeFormat.format(currentTime));
                    PrayerTime selected = list2.get(prayerTimeFragment.retryCount);
                    prayerTimeFragment.bindPrayerTimes(selected);
                    String zone = list2.get(prayerTimeFragment.retryCount).getZone();
                    Location2 location3 = prayerTimeFragment.getAlertSettings().getLocation();
                    if (location3 != null) {
                        // A saved location with an empty zone takes the first day's zone and is
                        // saved back.
                        if (location3.getZone().length() == 0) {
                            location3.setZone(zone);
                            prayerTimeFragment.getAlertSettings().saveLocation(location3);
                        }
                        String format;
                        boolean stateIsEmpty = location3.getState().length() == 0;
                        // Label rules: the city alone if only the city is set, the state alone if
                        // only the state is set, -,- if both are empty, the state alone if both
                        // match ignoring case, and otherwise state, comma, city, so state A and
                        // city B give A, B.
                        if (stateIsEmpty && location3.getCity().length() > 0) {
                            format = location3.getCity();
                        } else if (location3.getCity().length() == 0 && location3.getState().length() > 0) {
                            format = location3.getState();
                        } else if (location3.getState().length() <= 0 || location3.getCity().length() <= 0) {
                            format = "-,-";
                        } else if (StringsKt.equals(location3.getState(), location3.getCity(), true)) {
                            format = location3.getState();
                        } else {
                            format = location3.getState() + ", " + location3.getCity();
                        }
                        PrayerTimeBinding prayerTimeBinding3 = prayerTimeFragment.binding;
                        Intrinsics.checkNotNull(prayerTimeBinding3);
                        prayerTimeBinding3.tvLocation.setText(format);
                    }
                    PrayerNotificationViewModel prayerNotificationViewModel = (PrayerNotificationViewModel) prayerTimeFragment.notificationViewModel.getValue();
                    // Alerts are scheduled from the whole list, not just the first day.
                    prayerNotificationViewModel.scheduleAlert(prayerTimeFragment.requireContext(), list2);

                    AlertSettings alertSettings = prayerTimeFragment.getAlertSettings();
                    Objects.requireNonNull(alertSettings);
                    Gson jsonSerializer = new Gson();
                    // The full list is stored as Gson JSON under PRAYER_TIME_LIST and written with
                    // apply.
                    alertSettings.preferences.edit()
                            .putString("PRAYER_TIME_LIST", jsonSerializer.toJson(list2))
                            .apply();
                }
                return;
            }
        }

    }

    @Override
    public Object execute() {
        // Returns the metrics the target store loads; this method ignores kind.
        return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
    }

    @Override
    public Object then(Task task) {
        CountDownLatch countDownLatch = (CountDownLatch) this.target;
        // Decrements the latch whatever the task's outcome; threads waiting on it resume once its
        // count reaches zero.
        countDownLatch.countDown();

        return null;
    }
}
