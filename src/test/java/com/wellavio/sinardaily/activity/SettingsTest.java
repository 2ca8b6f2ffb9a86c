/*
 * Robolectric tests drive the settings screens through their views and check what each one writes:
 * SinarDailyApp.preferences for theme, listing mode and text size; the platform default shared
 * preferences and Firebase's topic queue for push; and BackendRule's recorded token registrations
 * for location push. Every test opens a fresh activity, and the persistence checks open a second
 * one to read the saved choice back. The notification tests reach their switches through switchOf,
 * which finds a preference fragment by its container id and the switch by its string key.
 * AppCompatDelegate's night mode is static process state, so resetTheme puts it back after each
 * test.
 */
package com.wellavio.sinardaily.activity;

import static com.wellavio.sinardaily.BackendRule.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

import com.wellavio.sinardaily.AppTestRunner;
import com.wellavio.sinardaily.BackendRule;
import com.wellavio.sinardaily.R;
import com.wellavio.sinardaily.SinarDailyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class SettingsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void resetTheme() {
        // Without this reset, the MODE_NIGHT_YES set by themeChoiceIsSavedAndApplied would carry
        // over into later tests in the same process.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void themeChoiceIsSavedAndApplied() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        // With no saved choice, the third radio is the one that starts checked.
        assertTrue(activity.binding.radioThird.isChecked());
        activity.binding.radioSecond.performClick();
        assertEquals("NIGHT_MODE", SinarDailyApp.preferences.getString("PREF_KEY_THEME_MODE"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // A second activity is built from scratch, so a checked second radio there can only come
        // from the stored preference and not from leftover view state.
        assertTrue(Robolectric.setupActivity(SettingActivity.class).binding.radioSecond.isChecked());
    }

    @Test
    public void compactSwitchSetsTheListingsRows() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        // on a fresh install the listing is compact, and the switch shows it
        assertTrue(activity.binding.switchToggle.isChecked());
        activity.binding.switchToggle.performClick();
        assertEquals("LARGE_MODE", SinarDailyApp.preferences.getString("COMPACT_MODE_TYPE"));
        // Clicking twice shows that the stored value follows each toggle, going off to LARGE_MODE
        // and back on to COMPACT_MODE_2, rather than being written once.
        activity.binding.switchToggle.performClick();
        assertEquals("COMPACT_MODE_2", SinarDailyApp.preferences.getString("COMPACT_MODE_TYPE"));
    }

    @Test
    public void sliderSavesAndPreviewsTheTextSize() {
        // The minimum is stored as a string and is the base that the slider levels count up from.
        SinarDailyApp.preferences.putString("text_size_min", "14");
        TextSizeActivity activity = Robolectric.setupActivity(TextSizeActivity.class);
        activity.binding.fontSizeSlider.setValue(5f);
        assertEquals(5, SinarDailyApp.preferences.getInt("TEXT_SIZE_VALUE_V2"));
        // level 5 is 4 steps of 1.6sp above text_size_min
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20.4f, activity.getResources().getDisplayMetrics());
        assertEquals(expected, activity.binding.previewText.getPaint().getTextSize(), 0.01f);
        // A new activity restores the slider from TEXT_SIZE_VALUE_V2, so level 5 must come back.
        assertEquals(5f, Robolectric.setupActivity(TextSizeActivity.class).binding.fontSizeSlider.getValue(), 0f);
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        File page = new File(activity.getCacheDir(), "page.html");
        try (FileOutputStream out = new FileOutputStream(page)) {
            // Writing 1536 bytes makes sure the cache holds a file with content before the clear.
            out.write(new byte[1536]);
        }
        activity.findViewById(R.id.tv_clear_cache).performClick();
        assertFalse(page.exists());
        // Only the prefix is pinned, because the rest of the toast text is not fixed by this test.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cache Cleared "));
    }

    @Test
    public void pushOffUnsubscribesAndDisablesLocationPush() throws Exception {
        NotificationSettingActivity activity = Robolectric.setupActivity(NotificationSettingActivity.class);
        SwitchPreference push = switchOf(activity, R.id.notification_settings, R.string.pref_key_notification_on_off);
        SwitchPreference locationPush = switchOf(activity, R.id.location_settings, R.string.pref_key_current_location_push);
        assertTrue(push.isChecked());
        push.performClick();
        // The default passed here is true, so reading false proves that false was actually written
        // and that the key is not simply missing.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(push.getKey(), true));
        // Turning push off also unchecks and disables the location switch, which lives in a
        // different fragment.
        assertFalse(locationPush.isChecked());
        assertFalse(locationPush.isEnabled());
        // FirebaseMessaging queues the unsubscribe ("U!ALL") for its topic sync
        SharedPreferences topics = activity.getSharedPreferences("com.google.android.gms.appid", 0);
        // This polls for up to 300 rounds of 100 ms, about 30 s, and stops early once the entry
        // appears. Each round idles the main looper so that posted work can run. If the entry
        // never arrives, the assert below fails.
        for (int i = 0; i < 300 && !topics.getString("topic_operation_queue", "").contains("U!ALL"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(topics.getString("topic_operation_queue", "").contains("U!ALL"));
    }

    @Test
    public void locationPushOnRegistersTheTokenWithTheDeviceLocation() throws Exception {
        // The fine-location grant and the coordinates set here are what the registration must echo
        // back at the end of the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        PrayerScreensTest.moveDevice(3.1, 101.7);

        NotificationSettingActivity activity = Robolectric.setupActivity(NotificationSettingActivity.class);
        switchOf(activity, R.id.location_settings, R.string.pref_key_current_location_push).performClick();
        // until keeps polling while the supplier gives null, then returns the first registration
        // the backend recorded.
        Map<String, String> registration = until(() -> backend.backend.tokens.isEmpty() ? null : backend.backend.tokens.get(0));
        assertFalse(registration.get("token").isEmpty());
        // The backend records the coordinates as strings, so they are compared as text.
        assertEquals("3.1", registration.get("lat"));
        assertEquals("101.7", registration.get("lon"));
    }

    /**
     * findPreference gives null when no preference has that key, and the cast fails if the
     * fragment at that id is not a PreferenceFragmentCompat.
     */
    private static SwitchPreference switchOf(NotificationSettingActivity activity, int fragmentId, int keyId) {
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(fragmentId);
        return fragment.findPreference(activity.getString(keyId));
    }
}
