/*
 * Exposes the appConfig table through a content provider whose authority is the package name plus
 * ".configuration", the URI that AppConfigHelper queries and deletes against. Every URI maps to
 * the same table, and the caller's selection is passed straight to SQLite. Each insert, delete or
 * update that changes data sends a change notification on the incoming URI.
 */
package com.miui.hybrid.appconfig;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Nullable;

import org.hapjs.a_2;

public class ConfigurationProvider extends a_2 {

    /**
     * Set in onCreate, and the do* methods depend on it not being null.
     */
    private ConfigDatabaseHelper dbHelper;

    private static String getAuthority(Context context) {
        return context.getPackageName() + ".configuration";
    }

    public static Uri getContentUri(Context context) {
        return Uri.parse("content://" + getAuthority(context));
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        dbHelper = new ConfigDatabaseHelper(context);
        return true;
    }

    @Nullable
    @Override
    public Cursor doQuery(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri is not inspected, so any path under the authority reads the table, filtered only
        // by the selection.
        return dbHelper.getReadableDatabase().query(
                ConfigDatabaseHelper.TABLE_APP_CONFIG, projection,
                selection, selectionArgs, null, null, sortOrder);
    }

    @Nullable
    @Override
    public Uri doInsert(Uri uri, ContentValues values) {
        long insertRes = dbHelper.getWritableDatabase().insert(
                ConfigDatabaseHelper.TABLE_APP_CONFIG, null, values);
        // insert returns -1 on failure, for example on a duplicate appPkgName. In that case no
        // notification is sent, but the returned URI still carries -1 as its id.
        if (insertRes != -1) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return ContentUris.withAppendedId(uri, insertRes);
    }

    @Override
    public int doDelete(Uri uri, String selection, String[] selectionArgs) {
        int res = dbHelper.getWritableDatabase().delete(
                ConfigDatabaseHelper.TABLE_APP_CONFIG, selection, selectionArgs);
        // Observers are notified only when rows were removed, so deleting a package that is absent
        // causes no callback.
        if (res > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return res;
    }

    @Override
    public int doUpdate(Uri uri, ContentValues values,
                           String selection, String[] selectionArgs) {
        int res = dbHelper.getWritableDatabase().update(
                ConfigDatabaseHelper.TABLE_APP_CONFIG, values, selection, selectionArgs);
        if (res > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return res;
    }
}
