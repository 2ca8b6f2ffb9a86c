package app.listing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;


import app.model.Category;
import backend.NewsBackend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.wellavio.sinardaily.SinarDailyApp;
import com.wellavio.sinardaily.activity.MainActivity;
import com.wellavio.sinardaily.room.AppDatabase;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The listing tests' host: the backend stand-in, the settings the splash screen would store from
 * it, and ListingFragments shown in MainActivity.
 */
public final class ListingHost {
    public final NewsBackend backend;
    private final List<ActivityController<MainActivity>> hosts = new ArrayList<>();

    public ListingHost() throws Exception {
        backend = new NewsBackend(0);
        System.setProperty("sinardaily.baseUrl", backend.url());
        // Each test's app has a database of its own
        AppDatabase.INSTANCE = null;
        for (JsonElement setting : new JsonParser().parse(get("app-data")).getAsJsonArray())
            SinarDailyApp.preferences.putString(setting.getAsJsonObject().get("key").getAsString(), setting.getAsJsonObject().get("value").getAsString());
    }

    public String get(String path) throws Exception {
        return new String(new URL(backend.url() + path).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    public Category category(String slug) throws Exception {
        for (Category category : new Gson().fromJson(get("categories"), Category[].class))
            if (slug.equals(category.getSlug()))
                return category;
        throw new IllegalArgumentException(slug);
    }

    /** The category's listing, shown in MainActivity. */
    public ListingFragment show(Category category) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        hosts.add(controller);
        MainActivity activity = controller.get();
        ListingFragment fragment = new ListingFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("category", category);
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Runs the main looper (and the backend's threads) until the condition holds, for 30 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Also ends the listings, whose EventBus subscriptions would outlive the test. */
    public void stop() {
        for (ActivityController<MainActivity> controller : hosts)
            controller.pause().stop().destroy();
        backend.stop();
        System.clearProperty("sinardaily.baseUrl");
    }
}
