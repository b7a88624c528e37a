/*
 * Stores memory samples in the AppMemoryTable table of the database behind VendorDatabaseHelper.
 * The samples are served at the memory path of a content URI built from HybridProvider.a(context).
 * A static block passes that path and the code uriBaseCode + CODE_BASE to HybridProvider.a. Each
 * operation subtracts uriBaseCode from the match code and acts only on CODE_BASE. Queries always
 * return one aggregate row per package, and update returns -1 without touching data.
 */
package com.miui.hybrid.memory;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.miui.hybrid.appinfo.VendorDatabaseHelper;

public class MemoryProvider extends org.hapjs.persistence.b {
    private static final int CODE_BASE = 0;
    private static final int uriBaseCode = org.hapjs.persistence.HybridProvider.a();
    private static final String AUTHORITY = "memory";

    private static final String TABLE_NAME = "AppMemoryTable";

    /**
     * Aggregates over total. With the GROUP BY pkgName used by queries, each row gives one
     * package's max, min and avg in this order, and AppMemoryManager reads them by index. Example:
     * totals of 100, 200 and 300 for one package give 300, 100 and 200.
     */
    private static final String[] PROJECTION = new String[]{
            "pkgName",
            "max(total) AS max",
            "min(total) AS min",
            "avg(total) AS avg",
    };

    static {
        org.hapjs.persistence.HybridProvider.a(AUTHORITY, uriBaseCode + CODE_BASE);
    }

    public static Uri getContentUri(Context context) {
        return Uri.parse("content://"
                + org.hapjs.persistence.HybridProvider.a(context)
                + "/"
                + AUTHORITY);
    }

    private VendorDatabaseHelper dbHelper;

    public MemoryProvider(VendorDatabaseHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    @Override
    public void a(SQLiteDatabase database) {
        createTable(database);
    }

    @Override
    public void a(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Databases below version 5 get the table here. CREATE TABLE has no IF NOT EXISTS, so this
        // branch must not run on a database that already holds the table.
        if (oldVersion < 5) {
            createTable(database);
        }
    }

    private void createTable(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE " + TABLE_NAME + " ("
                + "_id" + " INTEGER PRIMARY KEY,"
                + "pkgName" + " TEXT NOT NULL, "
                + "time" + " LONG, "
                + "total" + " LONG"
                + ")");
    }

    @Override
    public Cursor a(int matchCode, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Subtracting uriBaseCode turns the registered match code back into a local code, and 0 is
        // the only local code handled.
        int code = matchCode - uriBaseCode;
        switch (code) {
            case CODE_BASE:
                // The projection argument is replaced by PROJECTION grouped by pkgName, while
                // selection still filters rows before grouping.
                return dbHelper.getReadableDatabase().query(
                        TABLE_NAME, PROJECTION, selection, selectionArgs,
                        "pkgName", null, sortOrder);
            default:
                return null;
        }
    }

    @Override
    public Uri a(int matchCode, Uri uri, ContentValues contentValues) {
        int code = matchCode - uriBaseCode;
        long insertRes;
        switch (code) {
            case CODE_BASE:
                insertRes = dbHelper.getWritableDatabase().insert(
                        TABLE_NAME, null, contentValues);
                // The id is -1 if the insert failed. The URI is built from the helper's context,
                // not from the incoming uri.
                return ContentUris.withAppendedId(getContentUri(dbHelper.getContext()), insertRes);
            default:
                return null;
        }
    }

    @Override
    public int a(int matchCode, Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        // Returns -1 for every call, so updates never change rows.
        return -1;
    }

    @Override
    public String a() {
        return TABLE_NAME;
    }

    @Override
    public int a(int matchCode, Uri uri, String selection, String[] selectionArgs) {
        int code = matchCode - uriBaseCode;

        switch (code) {
            case CODE_BASE:
                int res = dbHelper.getWritableDatabase().delete(
                        TABLE_NAME, selection, selectionArgs);
                return res;
            default:
                return 0;
        }
    }

    @Override
    public boolean a(int matchCode) {
        int code = matchCode - uriBaseCode;
        // Accepts exactly one code, uriBaseCode + CODE_BASE.
        return code >= CODE_BASE && code < CODE_BASE + 1;
    }
}
