/*
 * Queries a content provider by Uri, projection and selection arguments, and closes it.
 */
package fonts;

import android.database.Cursor;
import android.net.Uri;

public interface ProviderQuery {
    void close();

    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);
}
