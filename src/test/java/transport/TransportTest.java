/*
 * Tests the datatransport storage pieces against Robolectric's SQLite. The runtime component is
 * built by PlatformHandler from a context. EventsDbHelper keeps one next-request time per backend
 * and priority. PersistedEvent compares and hashes by value.
 */
package transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import app.core.PlatformHandler;
import datatransport.storage.PersistedEvent;
import inject.Source;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import runtime.EventInternal;
import runtime.Priority;
import runtime.TransportContext;
import storage.EventsDbHelper;

@RunWith(RobolectricTestRunner.class)
public class TransportTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void componentOpensOneEventsDatabase() {
        RuntimeComponent component = new PlatformHandler(0, context).buildComponent();
        // The context provider hands back the very context the component was built with.
        assertSame(context, ((Source) component.contextProvider).get());
        EventsDbHelper helper = (EventsDbHelper) ((Source) component.helperProvider).get();
        assertEquals("com.google.android.datatransport.events", helper.getDatabaseName());
        Source store = (Source) component.storeProvider;
        assertTrue(store.get() instanceof EventsDbHelper);
        // The store provider returns one shared helper on every get.
        assertSame(store.get(), store.get());

        // Without a context the component can't be built, and buildComponent throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new PlatformHandler(0).buildComponent());
    }

    @Test
    public void nextRequestTimeIsInsertedThenUpdated() {
        EventsDbHelper helper = new EventsDbHelper(EventsDbHelper.VERSION, context, "events.db");
        TransportContext backend = new TransportContext("cct", Priority.VERY_LOW);
        // A second call for the same backend and priority updates its row, with 100 becoming 200,
        // while another priority gets its own row. That makes two rows, with VERY_LOW stored as 1
        // and HIGHEST as 2.
        helper.recordNextCallTime(backend, 100);
        helper.recordNextCallTime(backend, 200);
        helper.recordNextCallTime(new TransportContext("cct", Priority.HIGHEST), 300);
        try (Cursor rows = helper.getReadableDatabase().rawQuery(
                "SELECT priority, next_request_ms FROM transport_contexts ORDER BY priority", null)) {
            assertEquals(2, rows.getCount());
            rows.moveToFirst();
            assertEquals(1, rows.getInt(0));
            assertEquals(200, rows.getLong(1));
            rows.moveToNext();
            assertEquals(2, rows.getInt(0));
            assertEquals(300, rows.getLong(1));
        }
    }

    @Test
    public void persistedEventsCompareByAllThreeFields() {
        TransportContext backend = new TransportContext("cct", Priority.DEFAULT);
        EventInternal event = new EventInternal();
        PersistedEvent one = new PersistedEvent(1, backend, event);
        assertEquals(one, new PersistedEvent(1, backend, event));
        assertEquals(one.hashCode(), new PersistedEvent(1, backend, event).hashCode());
        assertNotEquals(one, new PersistedEvent(2, backend, event));
        // A TransportContext built again from the same values counts as different here, as does a
        // new EventInternal.
        assertNotEquals(one, new PersistedEvent(1, new TransportContext("cct", Priority.DEFAULT), event));
        assertNotEquals(one, new PersistedEvent(1, backend, new EventInternal()));
        // Both ids have 1 as their low 32 bits, so the hash must use the upper half too. Folding
        // as Long.hashCode does gives 1 for id 1 and 0 for 1 + 2^32.
        assertNotEquals(one.hashCode(), new PersistedEvent(1 + (1L << 32), backend, event).hashCode());
        assertEquals("PersistedEvent{id=1, transportContext=" + backend + ", event=" + event + "}",
                one.toString());
    }
}
