/*
 * Robolectric tests launch SplashActivity against a local NewsBackend, whose URL is passed through
 * the sinardaily.baseUrl system property. The helper await spins the main looper until a condition
 * holds. The tests then check which activity is started next, which settings and category lists
 * are saved, and how far the static request counter of the zzbhk stub moved. A failing backend
 * must instead leave the splash open with error dialogs and nothing stored.
 */
package com.wellavio.sinardaily.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.model.Category;
import backend.NewsBackend;

import com.google.android.gms.internal.ads.zzbhk;
import com.wellavio.sinardaily.AppTestRunner;
import com.wellavio.sinardaily.SinarDailyApp;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import location.AlertSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class SplashActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own backend, which tearDown
     * stops.
     */
    private final NewsBackend backend = new NewsBackend(0);

    /**
     * This explicit constructor declares the checked exception that the backend field's
     * initializer can throw, because Java requires every constructor to declare it.
     */
    public SplashActivityTest() throws Exception {
    }

    @After
    public void tearDown() {
        backend.stop();
        // Clearing the property keeps this test's base URL from reaching later tests.
        System.clearProperty("sinardaily.baseUrl");
    }

    private SplashActivity launch(String baseUrl, Intent intent) {
        // The property has to be set before setup() runs the activity's lifecycle, since that is
        // when the splash reads its base URL.
        System.setProperty("sinardaily.baseUrl", baseUrl);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is checked every 50 ms for up to 30 s. Each round idles the main looper so
        // that callbacks posted after the backend answers get to run, and the assert fails with
        // "timed out" once the deadline passes.
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean(); Thread.sleep(50)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The stored categories are kept in their saved order, so the list comparisons below also
     * check that order.
     */
    private static List<String> titles(String key) {
        List<String> titles = new ArrayList<>();
        for (Category category : SinarDailyApp.preferences.getList(key))
            titles.add(category.getTitle());
        return titles;
    }

    @Test
    public void storesSettingsAndCategoriesThenOpensMainWithTheDeepLink() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("url-open-in-app-browser", "https://newsportal.example/about-us");
        // the app-open ad is off: the splash asks for none
        SinarDailyApp.preferences.putString("open_ads_indicator", "off");
        // zzbhk.requests is static and counts across the whole process, so the tests compare its
        // change rather than its value.
        int adRequests = zzbhk.requests;
        SplashActivity splash = launch(backend.url(), intent);
        await(() -> splash.isFinishing());
        // An unchanged count shows that no app-open ad was requested.
        assertEquals(adRequests, zzbhk.requests);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://newsportal.example/about-us", next.getStringExtra("url-open-in-app-browser"));
        AlertSettings settings = SinarDailyApp.preferences;
        assertEquals("3600", settings.getString("open_ads_frequency"));
        // The slider API address is built on the backend's own URL, which shows it came from the
        // served settings.
        assertEquals(backend.url() + "slider", settings.getString("special_slider_api"));
        assertEquals(List.of("Home", "Nation", "World", "Business", "About Us"), titles("PREF_KEY_CATEGORY"));
        assertEquals(List.of("Special Reports", "Investigations"), titles("PREF_KEY_REPORT_CATEGORY"));
        assertEquals(List.of("News Clips", "Interviews"), titles("PREF_KEY_VIDEO_CATEGORY"));
        assertEquals(List.of("Asia", "Europe", "SDTV", "News Clips", "Interviews", "Reports", "Special Reports", "Investigations"),
                titles("PREF_KEY_SUB_CATEGORY"));
    }

    @Test
    public void dueAppOpenAdIsAskedForAndWithNoFillTheSplashGoesOn() throws Exception {
        SinarDailyApp.preferences.putString("open_ads_indicator", "on");
        int adRequests = zzbhk.requests;
        SplashActivity splash = launch(backend.url(), null);
        // This is checked straight after launch with no waiting, so the request is made during
        // setup. The stub answers every request with no fill at once, which is why the splash
        // still goes on to MainActivity.
        assertEquals(adRequests + 1, zzbhk.requests);
        await(() -> splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failingBackendShowsTheErrorAndStays() throws Exception {
        // The base URL placed under down/ is what this test relies on to make the backend's
        // answers fail.
        SplashActivity splash = launch(backend.url() + "down/", null);
        // the app data and the categories each fail with the repository's dialog
        await(() -> ShadowDialog.getShownDialogs().size() == 2);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Unable to connect to service center, please try again later", message.getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        // A null list shows that the failed loads stored no categories.
        assertNull(SinarDailyApp.preferences.getString("PREF_KEY_CATEGORY"));
    }
}
