/*
 * Robolectric tests for analytics sessions and event logging, run through PlatformHandler wrappers
 * around a session component, an event logger, a dispatcher and a tracker. The worker Handler uses
 * the main looper, which is the test thread's looper, so calls from the test pass the worker
 * check. Assertions read the in-memory events and properties of EventLogger and the values stored
 * in Preferences.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verifyNoInteractions;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import app.core.PlatformHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /**
     * NOW is in milliseconds; the expected session id 12_345 equals NOW / 1000 with the remainder
     * dropped.
     */
    private static final long NOW = 12_345_678L;

    private final Handler worker = new Handler(Looper.getMainLooper());
    private final AnalyticsHost host = new AnalyticsHost(RuntimeEnvironment.getApplication(), worker);
    private final SessionComponent session = new SessionComponent(host);
    /**
     * Kind 0 wraps the session component, and every session call below goes through it.
     */
    private final PlatformHandler sessions = new PlatformHandler(0, session);

    /**
     * Collects the event names in the order they were recorded.
     */
    private List<String> eventNames() {
        List<String> names = new ArrayList<>();
        for (Pair<String, Bundle> event : host.eventLogger.events) {
            names.add(event.first);
        }
        return names;
    }

    @Test
    public void methodCallOnTheTrackerAnswersNothing() {
        channels.ResultCallback result = mock(channels.ResultCallback.class);
        // For a Tracker target, neither success nor error is expected to be called.
        new PlatformHandler(0, new Tracker()).onMethodCall(new channels.Call(), result);
        verifyNoInteractions(result);
    }

    @Test
    public void expiredSessionStartsOnceWithItsId() {
        // Without this, checkInitialized throws, as sessionsNeedTheWorkerAndInitialization shows.
        session.initialized = true;
        host.prefs.pendingReferrer.set("campaign");
        // lastEventTime starts at 0, so 12,345,678 - 0 > 1,800,000 and the session counts as
        // expired, which should record _s and then _ssr.
        sessions.startSession(NOW, true);

        assertEquals(List.of("_s", "_ssr"), eventNames());
        assertEquals(12_345L, host.eventLogger.properties.get("_sid"));
        assertEquals(12_345L, host.eventLogger.events.get(0).second.getLong("_sid"));
        // The pending referrer is expected under _ffr in the params of _ssr.
        assertEquals("campaign", host.eventLogger.events.get(1).second.getString("_ffr"));
        assertEquals(12_345L, host.prefs.sessionId.get());
        assertFalse(host.prefs.newSessionPending.get());
        assertTrue(host.tracker.engagementStart > 0);

        // 60,000 ms after the last event is under the 1,800,000 ms timeout, so no new events are
        // expected, only an updated last event time.
        sessions.startSession(NOW + 60_000, true);
        assertEquals(2, host.eventLogger.events.size());
        assertEquals(NOW + 60_000, host.prefs.lastEventTime.get());
    }

    @Test
    public void foregroundCheckBeginsAnExpiredSession() {
        // No last event time is stored, so the session counts as expired, and _s is the only event
        // expected.
        sessions.checkAppForeground();
        assertEquals(List.of("_s"), eventNames());
        assertFalse(host.prefs.newSessionPending.get());
    }

    @Test
    public void disabledHostChangesNothing() {
        host.enabled = false;
        // Preset so the test can show that a disabled host leaves stored values as they were.
        host.prefs.newSessionPending.set(true);
        sessions.beginSession(NOW);
        assertTrue(host.eventLogger.events.isEmpty());
        assertTrue(host.prefs.newSessionPending.get());
        assertEquals(0L, host.prefs.lastEventTime.get());
    }

    @Test
    public void sessionsNeedTheWorkerAndInitialization() throws Exception {
        // Not initialized yet, so this throws even though the test thread passes the worker check.
        assertThrows(IllegalStateException.class, () -> sessions.startSession(NOW, true));
        session.initialized = true;
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // A plain thread has no Looper, so myLooper() is null and differs from the main looper,
        // and checkOnWorker throws there.
        Thread other = new Thread(() -> {
            try {
                sessions.startSession(NOW, true);
            } catch (Throwable e) {
                failure.set(e);
            }
        });
        other.start();
        other.join();
        assertTrue(failure.get() instanceof IllegalStateException);
        assertTrue(host.eventLogger.events.isEmpty());
    }

    @Test
    public void errorEventIsLoggedOnlyWithoutAnAppId() {
        // Kind 18 wraps the event logger directly, with no dispatcher in between.
        PlatformHandler logger = new PlatformHandler(18, host.eventLogger);
        Bundle params = new Bundle();
        // An empty app id records _err in place of the given name, and the stored params are this
        // very bundle.
        logger.logEvent("", "ignored", params);
        assertEquals(List.of("_err"), eventNames());
        assertSame(params, host.eventLogger.events.get(0).second);
        // A non-empty app id is expected to throw on this path.
        assertThrows(IllegalStateException.class, () -> logger.logEvent("app-1", "purchase", params));
    }

    @Test
    public void dispatcherPostsEventsWithAnAppId() {
        // A dispatcher posts to the worker rather than recording at once.
        PlatformHandler dispatcher = new PlatformHandler(0, new Dispatcher(host, worker));
        dispatcher.logEvent("app-1", "purchase", null);
        dispatcher.logEvent("", "dropped", null);
        // A dispatcher with no host must not fail for an empty app id.
        new PlatformHandler(0, new Dispatcher(null, worker)).logEvent("", "dropped", null);
        // Nothing is recorded until the main looper runs its posted tasks.
        assertTrue(host.eventLogger.events.isEmpty());
        // Runs the posted EventTask; since only purchase appears, events with an empty app id were
        // never posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("purchase"), eventNames());
        // Null params arrive as the empty Bundle that recordEvent puts in their place.
        assertTrue(host.eventLogger.events.get(0).second.isEmpty());
    }
}
