/*
 * The static setup runs once when the class loads: it makes configMap an empty HashMap and
 * composes a tag string from the process UID and PID.
 */
package app.misc;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class PlayCoreConfig {
    public static final HashMap configMap;


    static {
        new HashSet<>(
                Arrays.asList("app_update", "review")
        );
        new HashSet<>(
                Arrays.asList("native", "unity")
        );
        configMap = new HashMap<>();

        // The 39 is only the builder's starting capacity; the string grows past it if needed.
        String tag = new StringBuilder(39).append("UID: [").append(android.os.Process.myUid())
                .append("]  PID: [").append(android.os.Process.myPid())
                .append("] ")
                .toString();
        tag.concat("PlayCoreVersion");

    }
}
