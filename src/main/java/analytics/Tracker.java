/*
 * Holds the engagement start, which onNewSession resets to elapsed realtime since boot.
 */
package analytics;

import android.os.SystemClock;

public final class Tracker {
    public long engagementStart;

    public void onNewSession() {
        engagementStart = SystemClock.elapsedRealtime();
    }
}
