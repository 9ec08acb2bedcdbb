/*
 * Records events and user properties in memory: recordEvent appends in call order, setProperty
 * overwrites by name, and logInternal forwards to recordEvent. The time, origin and flag arguments
 * are accepted but not kept.
 */
package analytics;

import android.os.Bundle;
import android.util.Pair;
import java.util.ArrayList;
import java.util.HashMap;

// Keeps the recorded events, as (name, params) pairs in order, and the user properties.
public final class EventLogger {
    public final Object host;
    public final ArrayList<Pair<String, Bundle>> events = new ArrayList<>();
    public final HashMap<String, Object> properties = new HashMap<>();

    public EventLogger(AnalyticsHost host) {
        this.host = host;
    }

    public void recordEvent(long timeMillis, Bundle params, String origin, String name) {
        // A null params becomes a fresh empty Bundle, so readers never see null; a non-null bundle
        // is stored as the same object, not copied.
        events.add(Pair.create(name, params == null ? new Bundle() : params));
    }

    public void setProperty(long timeMillis, Object value, String origin, String name) {
        properties.put(name, value);
    }

    public void logInternal(String origin, String name, Bundle params, boolean adjustParams,
            boolean tracked, long timeMillis) {
        recordEvent(timeMillis, params, origin, name);
    }
}
