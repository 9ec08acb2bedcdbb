/*
 * Records when the next request is due for one backend and priority pair in the transport_contexts
 * table, as a database function applied to a SQLiteDatabase. apply tries an update keyed on
 * backend name and mapped priority first. It inserts only when that update changed no row, so a
 * pair already present gets its value overwritten rather than a second row.
 */
package datatransport.storage;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import runtime.TransportContext;
import util.PriorityMapping;

public final class NextRequestUpdater implements DatabaseFunction {
  public final long nextRequestMs;
  public final TransportContext transportContext;

  public NextRequestUpdater(long nextRequestMs, TransportContext transportContext) {
    this.nextRequestMs = nextRequestMs;
    this.transportContext = transportContext;
  }

  // Updates the row of this transport context, inserting it when none exists yet.
  @Override
  public final Object apply(Object input) {
    SQLiteDatabase db = (SQLiteDatabase) input;
    ContentValues values = new ContentValues();
    values.put("next_request_ms", nextRequestMs);
    // Priority is stored as the integer from PriorityMapping, so the where argument passes that
    // same integer as text to match the column.
    int count =
        db.update(
            "transport_contexts",
            values,
            "backend_name = ? and priority = ?",
            new String[] {
                transportContext.backendName,
                String.valueOf(PriorityMapping.toInt(transportContext.priority))
            });
    // A count of zero means no row exists for this pair; the same ContentValues, now given both
    // key columns, becomes the new row.
    if (count < 1) {
      values.put("backend_name", transportContext.backendName);
      values.put("priority", PriorityMapping.toInt(transportContext.priority));
      db.insert("transport_contexts", null, values);
    }
    // The function produces no value, so callers get null.
    return null;
  }
}
