/*
 * Keeps one row per pair of app package and source package, recording when that app was last
 * accessed, and serves it through HybridProvider dispatch codes. The static block hands the path
 * "history" and the code historyType to HybridProvider.a. The a(int) check accepts that same code.
 * Query, update, insert and delete each act on the table only for offset 0 from it, and return
 * null or 0 otherwise. Upgrading from a version below 12 creates the table and fills it from
 * appPackageTable, and all reads and writes go through the VendorDatabaseHelper given at
 * construction.
 */
package com.miui.hybrid.appinfo;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import org.hapjs.persistence.HybridProvider;

public class HistoryTable extends org.hapjs.persistence.b {
    private static final int historyType = HybridProvider.a();
    private static Uri historyUri;
    private VendorDatabaseHelper dbHelper;

    public static Uri getHistoryUri(Context context) {
        // Built on first use and then cached for the process; the value from
        // HybridProvider.a(context) fills the authority part of the URI.
        if (historyUri == null) {
            historyUri = Uri.parse("content://" + HybridProvider.a(context) + "/" + "history");
        }
        return historyUri;
    }

    public HistoryTable(VendorDatabaseHelper vendorDatabaseHelper) {
        dbHelper = vendorDatabaseHelper;
    }

    @Override
    public void a(SQLiteDatabase database) {
        // The unique pair (appPackageName, sourcePackage), together with the replace conflict mode
        // used on insert, keeps at most one row per app and source; sourcePackage falls back to
        // '*' when unset.
        database.execSQL("CREATE TABLE " + a() + " (" + "_id INTEGER PRIMARY KEY AUTOINCREMENT," + "appPackageName TEXT NOT NULL, " + "sourcePackage TEXT NOT NULL DEFAULT '*', " + "lastAccessTS LONG, " + "source TEXT, " + "deleted INTEGER DEFAULT 0, " + "CONSTRAINT " + "app_perm_unique" + " UNIQUE (appPackageName, sourcePackage)" + ")");
    }

    @Override
    public void a(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Only databases older than version 12 are touched. CREATE TABLE has no IF NOT EXISTS, so
        // an existing table makes this throw, and VendorDatabaseHelper then drops and recreates it
        // without the migration.
        if (oldVersion < 12) {
            recreateTables(database);
        }
    }

    private void recreateTables(SQLiteDatabase database) {
        a(database);
        migrateAppPackages(database);
    }

    @Override
    public boolean a(int code) {
        // Only the single code historyType passes; for example, with historyType 40, the code 40
        // is accepted and 41 is not.
        return code >= historyType && code < historyType + 1;
    }

    @Override
    public Cursor a(int code, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (code - historyType) {
            case 0:
                SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
                // Grouping by appPackageName returns one row per package even when several sources
                // recorded it.
                return readableDatabase.query(a(), projection, selection, selectionArgs, "appPackageName", null, sortOrder);
            default:
                return null;
        }
    }

    @Override
    public int a(int code, Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        switch (code - historyType) {
            case 0:
                return dbHelper.getWritableDatabase().update(a(), contentValues, selection, selectionArgs);
            default:
                return 0;
        }
    }

    @Override
    public Uri a(int code, Uri uri, ContentValues contentValues) {
        switch (code - historyType) {
            case 0:
                // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, so inserting an existing app
                // and source pair deletes the old row and inserts a new one with a new _id, which
                // is appended to the history URI.
                return ContentUris.withAppendedId(getHistoryUri(dbHelper.b()), dbHelper.getWritableDatabase().insertWithOnConflict(a(), null, contentValues, 5));
            default:
                return null;
        }
    }

    @Override
    public int a(int code, Uri uri, String selection, String[] selectionArgs) {
        switch (code - historyType) {
            case 0:
                return dbHelper.getWritableDatabase().delete(a(), selection, selectionArgs);
            default:
                return 0;
        }
    }

    @Override
    public String a() {
        return "historyTable";
    }

    // Copies the access history kept in the app package table into the history table.
    private void migrateAppPackages(SQLiteDatabase database) {
        Cursor query = database.query("appPackageTable", new String[]{"appPackageName", "lastAccessTS", "source_entry"}, null, null, null, null, null);
        if (query != null) {
            try {
                while (query.moveToNext()) {
                    String packageName = query.getString(0);
                    // Rows with a null or empty package name are skipped.
                    if (!TextUtils.isEmpty(packageName)) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("appPackageName", packageName);
                        contentValues.put("lastAccessTS", Long.valueOf(query.getLong(1)));
                        String sourceEntry = query.getString(2);
                        // When org.hapjs.k.c.d returns an object for the stored entry, its c()
                        // value becomes sourcePackage and the raw entry text is kept in source;
                        // otherwise '*' is used, the same value as the column default.
                        org.hapjs.k.c source = org.hapjs.k.c.d(sourceEntry);
                        if (source != null) {
                            contentValues.put("sourcePackage", source.c());
                            contentValues.put("source", sourceEntry);
                        } else {
                            contentValues.put("sourcePackage", "*");
                        }
                        // In replace mode, two old rows that map to the same package and source
                        // leave only the later one.
                        database.insertWithOnConflict(a(), null, contentValues, 5);
                    }
                }
            } finally {
                query.close();
            }
        }
    }

    static {
        HybridProvider.a("history", historyType + 0);
    }
}
