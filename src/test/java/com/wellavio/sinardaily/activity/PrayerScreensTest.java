/*
 * Exercises the prayer-time screen, the location screen and the alarm scheduler under Robolectric
 * against the server that BackendRule provides. It checks the shown times, the alert cycling, the
 * scheduled alarms and how a zone gets saved. Most tests first put a zone into
 * SinarDailyApp.preferences, either through saveZone or through the location screen. They then
 * call openPrayerTimes, which builds PrayerTimeActivity and waits until the Subuh time is filled,
 * so the fragment's lists are loaded before anything is asserted. The device-location tests grant
 * permissions and place the device with moveDevice before the location screen runs, so these
 * helpers must be called in that order.
 */
package com.wellavio.sinardaily.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.wellavio.sinardaily.BackendRule.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import app.listing.PrayerTimeFragment;
import app.model.Location2;
import app.model.PrayerTime;


import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellavio.sinardaily.AppTestRunner;
import com.wellavio.sinardaily.BackendRule;
import com.wellavio.sinardaily.R;
import com.wellavio.sinardaily.SinarDailyApp;
import com.wellavio.sinardaily.viewmodel.PrayerNotificationViewModel;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import location.AlertSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;

/** The prayer-time screen, its alerts and alarms, and the location screen. */
@RunWith(AppTestRunner.class)
public class PrayerScreensTest {
    /**
     * JUnit builds a new test object for each test method, so each test gets its own BackendRule
     * instance.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /**
     * Returns the fragment only once tvTimeSubuh has text, because the times arrive asynchronously
     * and earlier asserts would read empty views.
     */
    private static PrayerTimeFragment openPrayerTimes() throws InterruptedException {
        PrayerTimeActivity activity = Robolectric.buildActivity(PrayerTimeActivity.class).setup().get();
        PrayerTimeFragment fragment = (PrayerTimeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        until(() -> fragment.binding.tvTimeSubuh.length() > 0);
        return fragment;
    }

    /**
     * Stores the location that PrayerTimeActivity reads when it starts, so it must run before
     * openPrayerTimes.
     */
    private static void saveZone(String state, String city, String zone) {
        Location2 location = new Location2(state, city, 2);
        location.setZone(zone);
        SinarDailyApp.preferences.saveLocation(location);
    }

    @Test
    public void showsTheSavedZonesTimesAndTheNextPrayer() throws Exception {
        saveZone("W.P. Kuala Lumpur", "Kuala Lumpur", "WLY01");
        PrayerTimeFragment fragment = openPrayerTimes();
        assertEquals("05:34 AM", fragment.binding.tvTimeImsak.getText().toString());
        assertEquals("05:44 AM", fragment.binding.tvTimeSubuh.getText().toString());
        assertEquals("08:31 PM", fragment.binding.tvTimeIsyak.getText().toString());
        assertEquals("W.P. Kuala Lumpur, Kuala Lumpur", fragment.binding.tvLocation.getText().toString());
        // The first of today's five prayers still ahead, else tomorrow's Subuh
        List<PrayerTime> days = fragment.alertList;
        PrayerTime today = days.get(0);
        String[] names = {"Subuh", "Zohor", "Asar", "Maghrib", "Isyak"};
        String[] times = {today.getFajr(), today.getDhuhr(), today.getAsr(), today.getMaghrib(), today.getIsha()};
        // Times are parsed with seconds, so the stored prayer strings must come as HH:mm:ss after
        // a yyyy-MM-dd date.
        SimpleDateFormat at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Tomorrow's Subuh, taken from days.get(1), is the fallback for when all of today's times
        // have passed.
        String next = "Subuh\n" + fragment.getPrayerTimeViewModel().formatTime(days.get(1).getFajr());
        // Walks from Isyak back to Subuh and overwrites next for each time still ahead, so the
        // last overwrite is the earliest one ahead. For example, with 13:14, 16:38, 19:17 and
        // 20:31 at 14:00, Isyak, Maghrib and Asar match in turn and Asar wins.
        for (int i = names.length - 1; i >= 0; i--) {
            if (at.parse(today.getDate() + " " + times[i]).after(new Date())) {
                next = names[i] + "\n" + fragment.getPrayerTimeViewModel().formatTime(times[i]);
            }
        }
        assertEquals("Next prayer " + next, fragment.binding.tvNextPrayer.getText().toString());
        // The arrows step through the days, the date picker picks one
        String firstDay = fragment.binding.tvDate.getText().toString();
        // retryCount follows the index into alertList of the day shown: 1 after one step forward,
        // and 3 once the date is set to the fourth day.
        fragment.binding.ivRightArrow.performClick();
        assertEquals(1, fragment.retryCount);
        fragment.binding.ivLeftArrow.performClick();
        assertEquals(firstDay, fragment.binding.tvDate.getText().toString());
        // Setting the view model's date directly reaches the same state that a confirmed pick does
        // in the next test.
        fragment.getPrayerTimeViewModel().date.setValue(days.get(3).getDate());
        assertEquals(3, fragment.retryCount);
    }

    @Test
    public void aDayPickedWestOfUtcShowsThatDay() throws Exception {
        // The default zone is restored in finally, because TimeZone.setDefault is JVM-wide and
        // would leak into later tests.
        TimeZone zone = TimeZone.getDefault();
        // New York is behind UTC, so a UTC midnight read in local time falls on the previous
        // evening, and the picked day could come out one day early.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            saveZone("W.P. Kuala Lumpur", "Kuala Lumpur", "WLY01");
            PrayerTimeActivity activity = (PrayerTimeActivity) openPrayerTimes().requireActivity();
            // The tap opens the material date picker tagged "date picker". Idling the main looper
            // lets the fragment transaction commit before the lookup.
            activity.findViewById(R.id.iv_calendar).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog picker = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("date picker")).requireDialog();
            // the first day of a month the calendar shows: its grid's items are the days' UTC midnights
            GridView month = null;
            // Breadth-first walk of the dialog's view tree. A count above 7 and a Long middle item
            // mark the month grid apart from other grids.
            for (ArrayDeque<View> views = new ArrayDeque<>(List.of(picker.getWindow().getDecorView())); month == null && !views.isEmpty(); ) {
                View view = views.pop();
                if (view instanceof GridView grid && grid.getAdapter().getCount() > 7 && grid.getAdapter().getItem(grid.getAdapter().getCount() / 2) instanceof Long)
                    month = grid;
                for (int i = 0; view instanceof ViewGroup group && i < group.getChildCount(); i++)
                    views.add(group.getChildAt(i));
            }
            // Cells before the first of the month hold null, so the first non-null item is day 1.
            int day = 0;
            while (month.getAdapter().getItem(day) == null)
                day++;
            month.performItemClick(null, day, month.getAdapter().getItemId(day));
            picker.findViewById(com.google.android.material.R.id.confirm_button).performClick();
            // The expected date is the item's epoch millis printed as a UTC instant and cut to
            // yyyy-MM-dd, so the view model must keep the UTC day and not the local one.
            assertEquals(Instant.ofEpochMilli((Long) month.getAdapter().getItem(day)).toString().substring(0, 10), activity.getViewModel().date.getValue());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void speakerTapCyclesAndSavesTheAlert() throws Exception {
        saveZone("Johor", "Johor Bahru", "JHR02");
        PrayerTimeFragment fragment = openPrayerTimes();
        AlertSettings settings = SinarDailyApp.preferences;
        ImageView subuh = fragment.binding.ivSubuh;
        // From the state the screen starts in, three taps bring these three values in turn. The
        // icon at the same index must match each one, both as the saved string and as the
        // drawable's resource id.
        String[] cycle = {"DEFAULT_SOUND", "NO_ALERT", "AZAN_SOUND"};
        int[] icons = {R.drawable.ic_no_sound, R.drawable.ic_round_do_disturb_24, R.drawable.ic_speaker};
        for (int i = 0; i < cycle.length; i++) {
            subuh.performClick();
            assertEquals(cycle[i], settings.getString("SUBUH_ALERT"));
            assertEquals(icons[i], shadowOf(subuh.getDrawable()).getCreatedFromResId());
        }
        // Imsak has no azan: default sound and none
        fragment.binding.ivImsak.performClick();
        // Imsak toggles between only two states, so the second tap returns to DEFAULT_SOUND.
        assertEquals("NO_ALERT", settings.getString("IMSAK_ALERT"));
        fragment.binding.ivImsak.performClick();
        assertEquals("DEFAULT_SOUND", settings.getString("IMSAK_ALERT"));
    }

    @Test
    public void alarmsForEachAlertedPrayerPostTheirNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Using tomorrow's date puts every prayer time of this day ahead of now.
        String tomorrow = LocalDate.now().plusDays(1).toString();
        List<PrayerTime> day = new Gson().fromJson("[{\"zone\":\"WLY01\",\"date\":\"" + tomorrow + "\",\"imsak\":\"05:34:00\","
                + "\"fajr\":\"05:44:00\",\"syuruk\":\"06:58:00\",\"dhuhr\":\"13:14:00\",\"asr\":\"16:38:00\","
                + "\"maghrib\":\"19:17:00\",\"isha\":\"20:31:00\"}]", new TypeToken<List<PrayerTime>>() {}.getType());
        // Imsak is off and Zohor plays the default sound. Every other prayer keeps whatever the
        // preferences give when its key is unset.
        SinarDailyApp.preferences.putString("IMSAK_ALERT", "NO_ALERT");
        SinarDailyApp.preferences.putString("ZOHOR_ALERT", "DEFAULT_SOUND");
        new PrayerNotificationViewModel().scheduleAlert(app, day);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(6, alarms.getScheduledAlarms().size());
        // Alarms are told apart by the last digit of their notification_id extra: 2 is taken as
        // Subuh here and 5 as Asar below.
        ShadowAlarmManager.ScheduledAlarm subuh = alarms.getScheduledAlarms().stream()
                .filter(alarm -> shadowOf(alarm.operation).getSavedIntent().getIntExtra("notification_id", 0) % 10 == 2)
                .findFirst().get();
        alarms.fireAlarm(subuh);
        // Firing the alarm only delivers its PendingIntent. Idling the main looper runs what that
        // intent triggers, so the notification is posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Telah masuk waktu Solat Subuh", posted.extras.getString(Notification.EXTRA_TEXT));
        // The channel sound URI must end with the azansubuh raw resource id as its last path
        // segment.
        assertTrue(manager.getNotificationChannel(posted.getChannelId()).getSound().toString().endsWith("/" + R.raw.azansubuh));
        assertEquals(PrayerTimeActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

        // Asar set to no alert: the reload removes its alarm and schedules none in its place
        SinarDailyApp.preferences.putString("ASAR_ALERT", "NO_ALERT");
        // The same day list is passed again, so only the Asar preference differs between the two
        // runs.
        new PrayerNotificationViewModel().scheduleAlert(app, day);
        assertTrue(alarms.getScheduledAlarms().stream()
                .noneMatch(alarm -> shadowOf(alarm.operation).getSavedIntent().getIntExtra("notification_id", 0) % 10 == 5));
    }

    @Test
    public void pickedStateAndCitySaveTheirZoneForThePrayerScreen() throws Exception {
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class).setup().get();
        // Waits for the states and cities to load from the server before choosing one.
        until(() -> !activity.locations.isEmpty());
        assertEquals(4, activity.states.size());
        // Passing false to setText skips the dropdown's filtering. secondInput takes the state and
        // firstInput the city.
        activity.binding.secondInput.setText("Johor", false);
        activity.binding.firstInput.setText("Johor Bahru", false);
        activity.binding.saveButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals("JHR02", SinarDailyApp.preferences.getLocation().getZone());
        // Picking by hand must turn PRAYER_TIME_AUTO_LOCATION off. The default true makes a
        // missing key fail too.
        assertFalse(SinarDailyApp.preferences.preferences.getBoolean("PRAYER_TIME_AUTO_LOCATION", true));

        PrayerTimeFragment fragment = openPrayerTimes();
        // 05:32 AM is JHR02's Subuh, so the prayer screen reads the zone the save just stored.
        assertEquals("05:32 AM", fragment.binding.tvTimeSubuh.getText().toString());
        assertEquals("Johor, Johor Bahru", fragment.binding.tvLocation.getText().toString());
    }

    @Test
    public void anEmptyCityShowsItsErrorAndSavesNothing() {
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class).setup().get();
        // With only the state filled, saving must stop at validation, store no location and leave
        // the screen open.
        activity.binding.secondInput.setText("Johor", false);
        activity.binding.saveButton.performClick();
        assertEquals("Sila pilih bandar", activity.binding.firstInput.getError().toString());
        assertNull(SinarDailyApp.preferences.getLocation());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theDeviceLocationSavesTheZoneTheBackendFindsForIt() throws Exception {
        locateFromTheLocationScreen();

        openPrayerTimes();
        // The zone is resolved after the screen opens, so the test waits for JHR02 rather than
        // reading it at once.
        until(() -> "JHR02".equals(SinarDailyApp.preferences.getLocation().getZone()));

        // Moved near Kuala Lumpur: reopened, the screen shows and saves that zone's times alone
        moveDevice(3.139, 101.687);
        PrayerTimeFragment fragment = openPrayerTimes();
        // 05:44 AM is WLY01's Subuh, so the screen did not keep showing JHR02's times after the
        // move.
        assertEquals("05:44 AM", fragment.binding.tvTimeSubuh.getText().toString());
        assertEquals("WLY01", SinarDailyApp.preferences.getLocation().getZone());
    }

    @Test
    @Config(shadows = UnreachableGeocoder.class)
    public void withNoGeocoderServiceTheDeviceLocationStillGivesItsZonesTimes() throws Exception {
        // getFromLocation throws here, so the zone must still come from the coordinates alone.
        locateFromTheLocationScreen();

        PrayerTimeFragment fragment = openPrayerTimes();
        assertEquals("05:32 AM", fragment.binding.tvTimeSubuh.getText().toString());
        assertEquals("JHR02", SinarDailyApp.preferences.getLocation().getZone());
    }

    /** A geocoder whose service cannot be reached. */
    @Implements(Geocoder.class)
    public static class UnreachableGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            // Every reverse lookup fails with IOException, whatever coordinates are passed.
            throw new IOException("geocoder service unavailable");
        }
    }

    /** With location allowed, the location screen's own button takes the device's place (1.5, 103.7). */
    private static void locateFromTheLocationScreen() throws InterruptedException {
        // Permissions are granted and the device is placed before the screen is built, so a fix is
        // ready whenever the screen asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
        moveDevice(1.5, 103.7);

        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class).setup().get();
        activity.binding.cancelButton.performClick();
        // The screen finishes only after the coordinates are saved, so waiting for isFinishing
        // orders the next assert.
        until(activity::isFinishing);
        // Coordinates are stored as latitude and longitude joined by a comma in one string.
        assertEquals("1.5,103.7", SinarDailyApp.preferences.getString("PRAYER_TIME_LAT_LON"));
    }

    /** Puts the device at these coordinates, as its location provider gives them. */
    static void moveDevice(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // simulateLocation hands the fix to Robolectric's LocationManager shadow, which reports it
        // for the GPS provider.
        shadowOf(locationManager).simulateLocation(location);
    }
}
