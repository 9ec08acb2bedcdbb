/*
 * Holds the parts that one analytics host shares: preferences kept in a private SharedPreferences
 * file, an in-memory event logger, two log levels, the session tracker and the worker Handler. The
 * static check methods throw IllegalStateException when a part is null, and callers such as
 * EventTask run them before they use a part.
 */
package analytics;

import android.content.Context;
import android.os.Handler;

public final class AnalyticsHost {
    public final Preferences prefs;
    public final time.Clock clock = new time.Clock();
    public final Logger logger = new Logger();
    public final EventLogger eventLogger;
    public final Handler worker;
    public final Tracker tracker = new Tracker();
    public boolean enabled = true;

    public AnalyticsHost(Context context, Handler worker) {
        // Every Preferences value is read and written through this one private "analytics" store.
        this.prefs = new Preferences(context.getSharedPreferences("analytics", Context.MODE_PRIVATE));
        // EventLogger gets this host before worker is assigned, and its constructor only stores
        // the reference.
        this.eventLogger = new EventLogger(this);
        this.worker = worker;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Tracker lifecycle() {
        return tracker;
    }

    public static void checkPrefs(Preferences prefs) {
        checkCreated(prefs);
    }

    public static void checkLogger(Logger logger) {
        checkCreated(logger);
    }

    public static void checkComponent(EventLogger eventLogger) {
        checkCreated(eventLogger);
    }

    private static void checkCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
