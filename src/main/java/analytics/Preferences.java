/*
 * Gives typed access to one SharedPreferences store: each inner value class binds a key and reads
 * or writes it through the outer store. Writes use apply, so they reach memory at once and disk
 * later. isSessionExpired compares a given time with the stored last_event_time against a
 * 30-minute timeout.
 */
package analytics;

import android.content.SharedPreferences;

public final class Preferences {
    /**
     * 30 minutes is 1,800,000 ms.
     */
    private static final long SESSION_TIMEOUT_MS = 30 * 60 * 1000L;

    public final SharedPreferences store;
    public final BooleanValue newSessionPending = new BooleanValue("new_session_pending");
    public final LongValue lastEventTime = new LongValue("last_event_time");
    public final LongValue sessionId = new LongValue("session_id");
    public final StringValue pendingReferrer = new StringValue("pending_referrer");

    public Preferences(SharedPreferences store) {
        this.store = store;
    }

    public boolean isSessionExpired(long now) {
        // The test is strictly greater-than, so exactly 30 minutes after the last event is not yet
        // expired. With no stored time the default 0 makes any realistic clock value expired, for
        // example 12,345,678 - 0 > 1,800,000.
        return now - lastEventTime.get() > SESSION_TIMEOUT_MS;
    }

    public final class BooleanValue {
        public final String key;

        BooleanValue(String key) {
            this.key = key;
        }

        public boolean get() {
            // An absent key reads as false.
            return store.getBoolean(key, false);
        }

        public void set(boolean value) {
            store.edit().putBoolean(key, value).apply();
        }
    }

    public final class LongValue {
        public final String key;

        LongValue(String key) {
            this.key = key;
        }

        public long get() {
            // An absent key reads as 0, which isSessionExpired treats as a last event long ago.
            return store.getLong(key, 0L);
        }

        public void set(long value) {
            store.edit().putLong(key, value).apply();
        }
    }

    public final class StringValue {
        public final String key;

        StringValue(String key) {
            this.key = key;
        }

        public String get() {
            // An absent key reads as null.
            return store.getString(key, null);
        }

        public void set(String value) {
            store.edit().putString(key, value).apply();
        }
    }
}
