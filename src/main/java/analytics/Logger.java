/*
 * Writes messages to the Android log under one tag, each Level using a fixed priority; a host
 * exposes a verbose level and an error level.
 */
package analytics;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Analytics";

    public final Level verbose = new Level(Log.VERBOSE);
    public final Level error = new Level(Log.ERROR);

    public static final class Level {
        public final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, TAG, message);
        }

        public void logValue(Object value, String message) {
            // The message comes first, so logValue("app-1", "Logged event for app") prints "Logged
            // event for app: app-1".
            Log.println(priority, TAG, message + ": " + value);
        }
    }
}
