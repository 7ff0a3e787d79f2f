/*
 * Queries content Uris for the DATA column of their first row and returns the path component of
 * any other Uri.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** Turns an image Uri into a file path: file Uris directly, content Uris through their data column. */
public class UriUtils {
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst())
                    return cursor.getString(0);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The cursor is closed on every way out, including the early return.
                if (cursor != null)
                    cursor.close();
            }
            // Reached when there is no cursor, no row, or the query threw.
            return null;
        }
        return uri.getPath();
    }
}
