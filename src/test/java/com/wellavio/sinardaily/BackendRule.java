package com.wellavio.sinardaily;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.Supplier;

import backend.NewsBackend;

import org.junit.rules.ExternalResource;

/**
 * Runs the backend stand-in on a free port for a test, with the app pointed at it.
 */
public class BackendRule extends ExternalResource {
    public NewsBackend backend;

    @Override
    protected void before() throws Throwable {
        backend = new NewsBackend(0);
        System.setProperty("sinardaily.baseUrl", backend.url());
    }

    @Override
    protected void after() {
        backend.stop();
        System.clearProperty("sinardaily.baseUrl");
    }

    /** Runs the main looper until value gives something other than null or false (30 s at most). */
    public static <T> T until(Supplier<T> value) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result))
                return result;
        }
        throw new AssertionError("timed out");
    }
}
