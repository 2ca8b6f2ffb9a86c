package com.wellavio.sinardaily;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as Android starts the app: the manifest's content providers (FirebaseInitProvider)
 * are installed before SinarDailyApp.onCreate, which Robolectric skips unless asked.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        // The environment lives in the sandbox's class loader, hence the reflective call.
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        // The next test's process starts without this one's FirebaseApp and the messaging stores
        // that hold its context.
        try {
            ClassLoader loader = bootstrappedMethod.getDeclaringClass().getClassLoader();
            loader.loadClass("com.google.firebase.FirebaseApp").getMethod("clearInstancesForTest").invoke(null);
            clearStatic(loader.loadClass("com.google.firebase.messaging.TopicsStore"), "topicsStoreWeakReference");
            clearStatic(loader.loadClass("com.google.firebase.messaging.FirebaseMessaging"), "store");
            // Nor its activities, which a later test's night-mode change would recreate in that test.
            ((java.util.Collection<?>) field(loader.loadClass("androidx.appcompat.app.AppCompatDelegate"), "sActivityDelegates").get(null)).clear();
            // and with a process lifecycle that no activity has started yet, with no observers
            Object process = loader.loadClass("androidx.lifecycle.ProcessLifecycleOwner").getMethod("get").invoke(null);
            Object registry = loader.loadClass("androidx.lifecycle.LifecycleRegistry")
                    .getConstructor(loader.loadClass("androidx.lifecycle.LifecycleOwner")).newInstance(process);
            Object[] fresh = {"mStartedCounter", 0, "mResumedCounter", 0, "mPauseSent", true, "mStopSent", true, "mRegistry", registry};
            for (int i = 0; i < fresh.length; i += 2)
                set(process, (String) fresh[i], fresh[i + 1]);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.afterTest(method, bootstrappedMethod);
    }

    private static java.lang.reflect.Field field(Class<?> type, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static void clearStatic(Class<?> type, String name) throws ReflectiveOperationException {
        field(type, name).set(null, null);
    }

    private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        field(target.getClass(), name).set(target, value);
    }
}
