/*
 * Opens the events SQLite database, which keeps one next_request_ms row per backend and priority
 * pair. recordNextCallTime runs NextRequestUpdater against the writable database inside one
 * transaction, so its changes are committed together or not at all.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import datatransport.storage.NextRequestUpdater;

public final class EventsDbHelper extends SQLiteOpenHelper {
    public static final int VERSION = 1;

    /**
     * Unlike SQLiteOpenHelper, the version comes first; the cursor factory is always null.
     */
    public EventsDbHelper(int version, Context context, String name) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE(backend_name, priority) rejects a second row for the same pair, so each pair maps
        // to one next request time.
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL,"
                + " UNIQUE(backend_name, priority))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and builds it again, discarding the stored times.
        db.execSQL("DROP TABLE IF EXISTS transport_contexts");
        onCreate(db);
    }

    public void recordNextCallTime(runtime.TransportContext transportContext, long nextRequestMs) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            new NextRequestUpdater(nextRequestMs, transportContext).apply(db);
            // Marking success before endTransaction commits the changes; if apply throws, this
            // line is skipped and endTransaction rolls back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
