/*
 * Runs three adapters the way a host would and prints what comes back: the keyboard channel's
 * state, the first analytics event logged when a session starts, and the next-request time stored
 * for a backend in the events database that the transport component builds.
 */
package example;

import analytics.AnalyticsHost;
import analytics.SessionComponent;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import app.core.PlatformHandler;
import channels.EngineBus;
import channels.StandardCodec;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import runtime.Priority;
import runtime.TransportContext;
import storage.EventsDbHelper;

// The host's part for a few adapters, printing what comes back: mvn -q test -Dtest=Example
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();

        EngineBus engine = new EngineBus();
        // Constructing the handler registers it on the bus for flutter/keyboard, so the send below
        // reaches it.
        new PlatformHandler(engine);
        engine.send("flutter/keyboard", StandardCodec.INSTANCE.encode(new HashMap<>()),
                reply -> System.out.println("keyboard state: " + StandardCodec.INSTANCE.decode(reply)));

        AnalyticsHost host = new AnalyticsHost(context, new Handler(Looper.getMainLooper()));
        SessionComponent session = new SessionComponent(host);
        // The session is flagged as initialized by hand before startSession is called on it.
        session.initialized = true;
        new PlatformHandler(0, session).startSession(System.currentTimeMillis(), true);
        System.out.println("analytics event: " + host.eventLogger.events.get(0));

        inject.Source store = (inject.Source) new PlatformHandler(0, context).buildComponent().storeProvider;
        EventsDbHelper events = (EventsDbHelper) store.get();
        // Stores a next call time of 60000 ms for backend cct; the query below reads that row
        // back.
        events.recordNextCallTime(new TransportContext("cct", Priority.DEFAULT), 60_000);
        try (Cursor row = events.getReadableDatabase().rawQuery(
                "SELECT backend_name, next_request_ms FROM transport_contexts", null)) {
            row.moveToFirst();
            System.out.println("next request for " + row.getString(0) + " at " + row.getLong(1) + " ms");
        }
        events.close();
    }
}
