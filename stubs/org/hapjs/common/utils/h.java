// Stand-in for the quick-app framework's content uri helper (absent from this repo): the file path behind a content or file uri.
package org.hapjs.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class h {
    /** The file path of the uri, or null when it has none. */
    public static String a(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // the provider has no path column
        }
        return null;
    }
}
