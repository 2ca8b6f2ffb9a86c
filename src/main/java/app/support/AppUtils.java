/*
 * Gathers static helpers and one shared INSTANCE that serves as a JSON point parser, an object
 * factory and a stack-trace trimmer through the interfaces it implements. The int arrays hold
 * attribute IDs for preference, dialog, seek bar, switch and size settings, mixing platform
 * android.R entries with the imported R and the app's own R. awaitTask and getTaskResult block on
 * a ResultTask and turn its outcome into a value or an ExecutionException. wrapResult and
 * unwrapFailure move values in and out of FailedState and CallbackState. The remaining helpers
 * convert primitive classes to wrappers, pick a localized date pattern and derive a config name
 * from a split apk file.
 */
package app.support;

import android.content.Context;

import com.karumi.dexter.R;

import java.io.File;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import factory.ObjectFactory;
import results.Failures;
import states.CallbackState;
import states.FailedState;
import tasks.ResultTask;
import tasks.TaskExecutors;
import trace.StackTraceTrimmer;

public class AppUtils implements JsonValueParser, ObjectFactory, StackTraceTrimmer {

    /**
     * Shared instance built with the no-argument constructor; the class keeps no instance fields,
     * so one object can serve every caller of its interfaces.
     */
    public static final AppUtils INSTANCE = new AppUtils();

    /** Selectable item background attributes. */
    public static final int[] SELECTABLE_ITEM_BACKGROUND_ATTRS = new int[] {
            android.R.attr.selectableItemBackground,
            R.attr.selectableItemBackground
    };
    /** Summary attributes. */
    public static final int[] SUMMARY_ATTRS = new int[] {
            android.R.attr.summaryOn,
            android.R.attr.summaryOff,
            android.R.attr.disableDependentsState,
            com.wellavio.sinardaily.R.attr.disableDependentsState,
            com.wellavio.sinardaily.R.attr.summaryOff,
            com.wellavio.sinardaily.R.attr.summaryOn
    };

    /** Dialog preference. */
    public static final int[] DIALOG_PREFERENCE_ATTRS = new int[] {
            android.R.attr.dialogTitle,
            android.R.attr.dialogMessage,
            android.R.attr.dialogIcon,
            android.R.attr.positiveButtonText,
            android.R.attr.negativeButtonText,
            android.R.attr.dialogLayout,
            com.wellavio.sinardaily.R.attr.dialogIcon,
            com.wellavio.sinardaily.R.attr.dialogLayout,
            com.wellavio.sinardaily.R.attr.dialogMessage,
            com.wellavio.sinardaily.R.attr.dialogTitle,
            com.wellavio.sinardaily.R.attr.negativeButtonText,
            com.wellavio.sinardaily.R.attr.positiveButtonText
    };

    /** Simple summary provider. */
    public static final int[] SIMPLE_SUMMARY_PROVIDER_ATTRS = new int[] {
            com.wellavio.sinardaily.R.attr.useSimpleSummaryProvider
    };

    /** List preference. */
    public static final int[] LIST_PREFERENCE_ATTRS = new int[] {
            android.R.attr.entries,
            android.R.attr.entryValues,
            com.wellavio.sinardaily.R.attr.entries,
            com.wellavio.sinardaily.R.attr.entryValues,
            com.wellavio.sinardaily.R.attr.useSimpleSummaryProvider
    };

    /** Entry preference. */
    public static final int[] ENTRY_PREFERENCE_ATTRS = new int[] {
            android.R.attr.entries,
            android.R.attr.entryValues,
            com.wellavio.sinardaily.R.attr.entries,
            com.wellavio.sinardaily.R.attr.entryValues
    };
    /** Preference. */
    public static final int[] PREFERENCE_ATTRS = new int[] {
            /*0*/android.R.attr.icon,
            /*1*/android.R.attr.persistent,
            /*2*/android.R.attr.enabled,
            /*3*/android.R.attr.layout,
            /*4*/android.R.attr.title,
            /*5*/android.R.attr.selectable,
            /*6*/android.R.attr.key,
            /*7*/android.R.attr.summary,
            /*8*/android.R.attr.order,
            /*9*/android.R.attr.widgetLayout,
            /*10*/android.R.attr.dependency,
            /*11*/android.R.attr.defaultValue,
            /*12*/android.R.attr.shouldDisableView,
            /*13*/android.R.attr.fragment,
            /*14*/android.R.attr.singleLineTitle,
            /*15*/android.R.attr.iconSpaceReserved,
            /*16*/com.wellavio.sinardaily.R.attr.allowDividerAbove,
            /*17*/com.wellavio.sinardaily.R.attr.allowDividerBelow,
            /*18*/com.wellavio.sinardaily.R.attr.defaultValue,
            /*19*/com.wellavio.sinardaily.R.attr.dependency,
            /*20*/com.wellavio.sinardaily.R.attr.enableCopying,
            /*21*/com.wellavio.sinardaily.R.attr.enabled,
            /*22*/com.wellavio.sinardaily.R.attr.fragment,
            /*23*/R.attr.icon,
            /*24*/com.wellavio.sinardaily.R.attr.iconSpaceReserved,
            /*25*/com.wellavio.sinardaily.R.attr.isPreferenceVisible,
            /*26*/com.wellavio.sinardaily.R.attr.key,
            /*27*/R.attr.layout,
            /*28*/com.wellavio.sinardaily.R.attr.order,
            /*29*/com.wellavio.sinardaily.R.attr.persistent,
            /*30*/com.wellavio.sinardaily.R.attr.selectable,
            /*31*/com.wellavio.sinardaily.R.attr.shouldDisableView,
            /*32*/com.wellavio.sinardaily.R.attr.singleLineTitle,
            /*33*/com.wellavio.sinardaily.R.attr.summary,
            /*34*/R.attr.title,
            /*35*/com.wellavio.sinardaily.R.attr.widgetLayout
    };

    /** Category preference. */
    public static final int[] PREFERENCE_CATEGORY_ATTRS = new int[] {
            android.R.attr.layout,
            android.R.attr.divider,
            android.R.attr.dividerHeight,
            com.wellavio.sinardaily.R.attr.allowDividerAfterLastItem
    };

    /** Preference group. */
    public static final int[] PREFERENCE_GROUP_ATTRS = new int[] {
            android.R.attr.orderingFromXml,
            com.wellavio.sinardaily.R.attr.initialExpandedChildrenCount,
            com.wellavio.sinardaily.R.attr.orderingFromXml
    };

    /** Max size. */
    public static final int[] MAX_SIZE_ATTRS = new int[] {
            android.R.attr.maxWidth,
            android.R.attr.maxHeight,
            com.wellavio.sinardaily.R.attr.maxHeight,
            com.wellavio.sinardaily.R.attr.maxWidth
    };

    /** Seek bar preference. */
    public static final int[] SEEK_BAR_PREFERENCE_ATTRS = new int[] {
            android.R.attr.layout,
            android.R.attr.max,
            com.wellavio.sinardaily.R.attr.adjustable,
            com.wellavio.sinardaily.R.attr.min,
            com.wellavio.sinardaily.R.attr.seekBarIncrement,
            com.wellavio.sinardaily.R.attr.showSeekBarValue,
            com.wellavio.sinardaily.R.attr.updatesContinuously
    };

    /** Switch preference. */
    public static final int[] SWITCH_PREFERENCE_ATTRS = new int[] {
            android.R.attr.summaryOn,
            android.R.attr.summaryOff,
            android.R.attr.disableDependentsState,
            android.R.attr.switchTextOn,
            android.R.attr.switchTextOff,
            com.wellavio.sinardaily.R.attr.disableDependentsState,
            com.wellavio.sinardaily.R.attr.summaryOff,
            com.wellavio.sinardaily.R.attr.summaryOn,
            com.wellavio.sinardaily.R.attr.switchTextOff,
            com.wellavio.sinardaily.R.attr.switchTextOn
    };

    /** Compat switch preference. */
    public static final int[] SWITCH_PREFERENCE_COMPAT_ATTRS = new int[] {
            android.R.attr.summaryOn,
            android.R.attr.summaryOff,
            android.R.attr.disableDependentsState,
            android.R.attr.switchTextOn,
            android.R.attr.switchTextOff,
            com.wellavio.sinardaily.R.attr.disableDependentsState,
            com.wellavio.sinardaily.R.attr.summaryOff,
            com.wellavio.sinardaily.R.attr.summaryOn,
            com.wellavio.sinardaily.R.attr.switchTextOff,
            com.wellavio.sinardaily.R.attr.switchTextOn
    };

    public AppUtils() {
    }

    /**
     * Blocks until the task completes and returns its result.
     *
     * @param task    The task to wait for.
     * @return The result of the task.
     * @throws InterruptedException The thread is interrupted while waiting.
     * @throws ExecutionException   The task has ran into an exception.
     */
    public static Object awaitTask(ResultTask task) throws InterruptedException, ExecutionException
    {
        // A null task fails here with this message, before any lock is taken.
        Objects.requireNonNull(task, "Task must not be null");

        // The completion flag is read inside task.lock, the same lock used for the stored
        // exception; when the task is already done, the result is returned without registering a
        // listener or blocking.
        boolean complete;
        synchronized (task.lock) {
            complete = task.completed;
        }
        if (complete) {
            return getTaskResult(task);
        }

        // Otherwise an AwaitListener is registered to run on LISTENER_EXECUTOR, and await blocks
        // the calling thread until that listener is signalled.
        sync.AwaitListener taskCompletionListener = new sync.AwaitListener(null);
        tasks.TaskExecutor executor = TaskExecutors.LISTENER_EXECUTOR;
        task.addListener(executor, taskCompletionListener);
        task.listeners.enqueue(new tasks.ListenerEntry(executor, taskCompletionListener));
        // Runs after registration so that a task which finished between the flag check and adding
        // the listener still reaches it; without this step await could wait for a completion that
        // had already happened.
        task.notifyListenersIfComplete();
        taskCompletionListener.await();
        // After waking, getTaskResult decides whether to return the value or throw.
        return getTaskResult(task);
    }

    /**
     * Meant to be reached once the task is complete, as awaitTask does. A successful task yields
     * getResult; any other outcome throws an ExecutionException wrapping the stored exception,
     * which is read under the lock like the completion flag.
     */
    public static Object getTaskResult(ResultTask task) throws ExecutionException
    {
        if (task.isSuccessful()) {
            return task.getResult();
        }

        Exception exception;
        synchronized (task.lock) {
            exception = task.exception;
        }
        throw new ExecutionException(exception);
    }

    /**
     * Picks a date pattern for the style carried by clock, which must be a styles.DisplayMode or
     * the cast throws; pattern must be non-null because equals is called on it. The value iso8601
     * uses the ISO table, and any other value is looked up as a calendar table name.
     */
    public static String formatDate(String pattern, chrono.DisplayStyle clock, Locale locale) {
        styles.DisplayMode displayedZone = styles.DisplayMode.of(((styles.DisplayMode) clock).style);
        if (pattern.equals("iso8601")) {
            return styles.IsoPatterns.patternFor(displayedZone, locale);
        } else {
            // The key is F( plus the lowercased first letter of the mode name plus ), so a mode
            // whose name starts with M uses F(m).
            String key = "F(" + Character.toLowerCase(displayedZone.name().charAt(0)) + ')';
            props.PatternTable format = resources.TextLookup.forCalendar(pattern, locale);
            // Falls back to the generic calendar table when the named table lacks the key; the
            // fallback is not checked, so whatever get returns for a missing key there is passed
            // on.
            if (!format.contains(key)) {
                format = resources.TextLookup.forCalendar("generic", locale);
            }

            return format.get(key);
        }
    }

    /**
     * Maps a primitive class to its boxed wrapper, for example int to Integer and void to Void,
     * and returns any non-primitive class unchanged; classRef must be a jvmref.JavaClassRef or the
     * cast throws.
     */
    public static final Class toWrapperClass(reflection.TypeHandle classRef) {
        Class wrapper = ((jvmref.JavaClassRef) classRef).getJavaClass();
        if (!wrapper.isPrimitive()) {
            return wrapper;
        } else {
            // The cases cover all nine primitive names Class.getName can return, so no primitive
            // leaves this switch unchanged.
            switch (wrapper.getName()) {
                case "int":
                    wrapper = Integer.class;
                    break;
                case "float":
                    wrapper = Float.class;
                    break;
                case "short":
                    wrapper = Short.class;
                    break;
                case "boolean":
                    wrapper = Boolean.class;
                    break;
                case "void":
                    wrapper = Void.class;
                    break;
                case "byte":
                    wrapper = Byte.class;
                    break;
                case "char":
                    wrapper = Character.class;
                    break;
                case "double":
                    wrapper = Double.class;
                    break;
                case "long":
                    wrapper = Long.class;
                    break;
            }

            return wrapper;
        }
    }

    /**
     * A FailedState becomes the failure value built from its cause; every other object, including
     * a CallbackState, passes through as is.
     */
    public static final Object unwrapFailure(Object state) {
        return state instanceof FailedState ? Failures.failureOf(((FailedState) state).cause) : state;
    }

    /**
     * A result for which ResultBox.exceptionOf reports an exception is replaced by a FailedState
     * holding that exception. A plain result is returned as is when onFailure is null, or paired
     * with the callback in a CallbackState otherwise.
     */
    public static final Object wrapResult(Object result, functions.UnaryCallback onFailure) {
        Throwable exception = outcome.ResultBox.exceptionOf(result);
        if (exception == null) {
            if (onFailure != null) {
                result = new CallbackState(result, onFailure);
            }
        } else {
            result = new FailedState(exception);
        }

        return result;
    }

    // Collapses repeated runs of frames, keeping at most ten repetitions of each run.
    @Override
    public StackTraceElement[] collapseRepeatedFrames(StackTraceElement[] frames)
    {

        // Maps each frame to the index where it was last recorded; the distance from that index to
        // the current one is the length of the candidate repeated run.
        HashMap<StackTraceElement, Integer> seenIndex = new HashMap<>();
        // The output buffer is sized for the case where nothing is dropped, and j counts the
        // frames written to it.
        StackTraceElement[] removedRepeats = new StackTraceElement[frames.length];

        // Counts how many times the current run has been emitted, with its first occurrence
        // counted as one.
        int repeatCount = 1;
        int j = 0;
        for (int i = 0; i < frames.length; i++) {
            boolean repeating = false;
            int frameIndex = i;
            StackTraceElement frame = frames[i];
            Integer index = seenIndex.get(frame);
            if (index != null) {
                int repeatLength = i - index;

                // A run is only tested when a full copy of it fits in the remaining frames; each
                // frame of the earlier run is then compared with the frame at the same offset from
                // i.
                if (i + repeatLength <= frames.length) {
                    repeating = true;

                    for (int k = 0; repeating && k < repeatLength; k++) {
                        if (!frames[index + k].equals(frames[i + k])) {
                            repeating = false;
                        }
                    }

                    if (repeating) {
                        // Skips the rest of the matched run; the loop increment then lands on the
                        // frame just after it.
                        i += repeatLength - 1;
                        // Copies are appended until the count reaches ten. A run AB repeated
                        // twelve times in a row (24 frames) keeps ten copies, which is 20 frames,
                        // and drops the last two.
                        if (repeatCount < 10) {
                            System.arraycopy(frames, index, removedRepeats, j, repeatLength);
                            j += repeatLength;
                            repeatCount += 1;
                        }
                    }
                }
            }

            // Any frame that does not start a matched run is kept and resets the repetition count.
            if (!repeating) {
                removedRepeats[j++] = frame;
                repeatCount = 1;
            }

            // Stores i as it was before the skip, so for a run the entry points at the start of
            // its latest copy; for A B A B C, A moves from 0 to 2 while B stays at 1.
            seenIndex.put(frame, frameIndex);
        }

        StackTraceElement[] trimmed = new StackTraceElement[j];
        System.arraycopy(removedRepeats, 0, trimmed, 0, j);
        // When nothing was dropped, including for an empty array, the original array is returned
        // instead of the copy.
        if (j < frames.length) {
            return trimmed;
        }

        return frames;
    }

    public AppUtils(Context context, String key, String value) {
    }

    @Override
    public Object construct() {
        // Each call returns a new, empty ArrayDeque.
        return new ArrayDeque<>();
    }

    @Override
    public Object readPoint(json.JsonTokenReader jsonReader, float scale)
            throws json.JsonReadException {
        // Delegates to JsonPoints.toPoint with the same reader and scale.
        return JsonPoints.toPoint(jsonReader, scale);
    }


    /**
     * Turns a split apk file name into a config name; any name that does not end in .apk throws
     * IllegalArgumentException.
     */
    public static String getSplitPackageName(final File it) {
        if (!it.getName().endsWith(".apk")) {
            throw new IllegalArgumentException("Non-apk found in splits directory.");
        }
        // Drop an optional numeric suffix and the .apk extension.
        final String fileName = it.getName().replaceFirst("(_\\d+)?\\.apk", "");
        // The base master or main split maps to the empty string.
        if(fileName.equals("base-master") || fileName.equals("base-main")) {
            return "";
        } else if(fileName.startsWith("base-")) {
            // Other base splits replace every base- with config., so base-xxhdpi.apk gives
            // config.xxhdpi.
            return fileName.replace("base-", "config.");
        } else {
            // Other splits turn each dash into .config. and then drop a master or main suffix. For
            // example, feature-master_2.apk becomes feature-master, then feature.config.master,
            // then feature, while feature-xxhdpi.apk gives feature.config.xxhdpi.
            return fileName.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "");
        }
    }
}
