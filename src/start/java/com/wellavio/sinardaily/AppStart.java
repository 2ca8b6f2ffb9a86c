/*
 * Runs the app under Robolectric the way a launcher would, then follows the chain of screens it
 * opens, up to MAX_SCREENS of them. start() points the app at a local NewsBackend through the
 * sinardaily.baseUrl property and resolves the launcher activity. For each screen it builds the
 * activity, waits in settle() until the screen goes quiet or starts another activity, and has
 * show() print the screen's text and write a PNG of it. texts() and collect() gather the visible
 * text of the activity and of every showing dialog, and settle() compares that text between passes
 * to tell when the screen has stopped changing.
 */
package com.wellavio.sinardaily;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.NewsBackend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README "Start"), not a test: Robolectric as the host. It starts the news
 * backend stand-in on localhost, launches the manifest's launcher activity as Android would, lets
 * the app run and follows the activities it starts; for each screen it prints the visible text
 * and writes a picture to target/screens/NN-Activity.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {
    /**
     * Caps the walk, so an app that keeps starting activities, or loops between them, ends after
     * ten screens.
     */
    private static final int MAX_SCREENS = 10;

    @Test
    public void start() throws Exception {
        NewsBackend backend = new NewsBackend(0);
        // The app finds its backend through this property, so it has to be set before the first
        // activity is built.
        System.setProperty("sinardaily.baseUrl", backend.url());
        System.out.println("News backend stand-in at " + backend.url());
        try {
            // setPackage limits resolution to this app's own activities, and the flag matches how
            // a launcher starts an app.
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The screen shown on the previous pass, or null on the first pass; it is paused
            // before the next screen is built and stopped after.
            ActivityController<? extends Activity> previous = null;
            PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
            // As a launcher does: the activity whose filter takes MAIN and LAUNCHER
            ActivityInfo launcher = packageManager.resolveActivity(intent, 0).activityInfo;
            // Naming the class makes the first pass start exactly that activity; every later
            // intent is one the app started itself.
            intent.setClassName(launcher.packageName, launcher.name);
            // The loop ends when a screen starts nothing (intent becomes null) or after
            // MAX_SCREENS passes; n numbers the picture files.
            for (int n = 1; intent != null && n <= MAX_SCREENS; n++) {
                // An intent that no activity here handles, such as a link for a browser, gives
                // null and ends the walk.
                ComponentName component = intent.resolveActivity(packageManager);
                if (component == null) {
                    System.out.println("Started outside the app: " + intent);
                    break;
                }
                // Pausing the old screen before the new one is set up, then stopping it
                // afterwards, follows the order Android uses when one activity starts another.
                if (previous != null)
                    previous.pause();
                // setup() takes the new activity through create, start, post-create, resume and
                // visible before its first frame is captured.
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                        Class.forName(component.getClassName()).asSubclass(Activity.class), intent.setComponent(component)).setup();
                // A screen that finished itself while starting the next one is destroyed, while
                // one that stays in the back stack is only stopped.
                if (previous != null && previous.get().isFinishing())
                    previous.stop().destroy();
                else if (previous != null)
                    previous.stop();
                Activity activity = controller.get();
                settle(activity);
                show(n, activity);
                // getNextStartedActivity takes the queued intent off the queue; settle() only
                // peeks at it, so it is still there at this point.
                intent = shadowOf(activity).getNextStartedActivity();
                previous = controller;
            }
        } finally {
            // Runs even when a screen throws, so the backend's threads end with the run.
            backend.stop();
        }
    }

    /** Runs the main looper until the screen has started another or has been still for 2 s with no call in flight. */
    private static void settle(Activity activity) throws InterruptedException {
        String last = null;
        // still records the last time the text changed or a call was running, and end caps the
        // whole wait at 60 s.
        long still = System.currentTimeMillis(), end = still + 60000;
        while (System.currentTimeMillis() < end && shadowOf(activity).peekNextStartedActivity() == null) {
            shadowOf(Looper.getMainLooper()).idle();
            String now = String.join("\n", texts(activity));
            // A text change or a running call restarts the quiet clock. For example, if the text
            // last changed at 10.0 s and no call is running, the first pass after 12.0 s breaks
            // out.
            if (!now.equals(last) || callsInFlight()) {
                last = now;
                still = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - still > 2000) {
                break;
            }
            // Idling runs only main-thread work, so the sleep gives network and backend threads
            // time to deliver between passes.
            Thread.sleep(100);
        }
        // Runs anything posted during the last pass, so the capture sees it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** OkHttp names a thread after the URL it is fetching. */
    private static boolean callsInFlight() {
        // Any live thread with this name prefix counts as a request that is still running.
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (thread.getName().startsWith("OkHttp http"))
                return true;
        return false;
    }

    private static List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        // The filter drops dialogs that were shown earlier but are no longer showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing())
                showing.add(dialog);
        return showing;
    }

    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        // The activity's text comes first, then each showing dialog's; settle() joins this list
        // and compares it between passes.
        collect(activity.getWindow().getDecorView(), texts);
        for (Dialog dialog : dialogs())
            collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE, or is fully clipped off screen, is skipped along with all of
        // its children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect()))
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }

    private static void show(int n, Activity activity) throws Exception {
        // For example, the third screen, a MainActivity, gets the name 03-MainActivity.
        String name = String.format("%02d-%s", n, activity.getClass().getSimpleName());
        System.out.println("== Screen " + name);
        List<String> texts = texts(activity);
        // Every printed line is indented three spaces, including the lines inside a single view's
        // text.
        System.out.println("   " + (texts.isEmpty() ? "(no text)" : String.join("\n", texts).replace("\n", "\n   ")));
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which follows from the w411dp-h891dp
        // qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (!dialogs().isEmpty())
            canvas.drawColor(0x99000000);
        for (Dialog dialog : dialogs()) {
            View window = dialog.getWindow().getDecorView();
            canvas.save();
            // Centres each dialog window. For example, a 900 px wide dialog on a 1080 px wide
            // bitmap starts at x = 90. save and restore keep one dialog's shift from carrying over
            // to the next.
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens on the first screen and does nothing once the directory exists.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   -> " + file);
    }
}
