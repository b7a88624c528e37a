/*
 * Defines the appPackageTable schema and serves the four appentity content URIs for it inside
 * HybridProvider. The static block registers the query, insert, update and delete paths under
 * consecutive codes from a base that HybridProvider supplies. Each override subtracts that base to
 * pick its single allowed action. Creating the table also copies rows from a legacy appInfo.db
 * when that file exists, and upgrades add columns step by step and backfill icons and types from
 * the app cache f. AppPackageManager builds URIs with the static helpers and parses rows by
 * PROJECTION's column order.
 */
package com.miui.hybrid.appinfo;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.miui.hybrid.HapAppInfoUtils;

import java.util.HashMap;
import java.util.Map;

import org.hapjs.cache.f;
import org.hapjs.model.b;
import org.hapjs.persistence.HybridProvider;

public class AppPackageTable extends org.hapjs.persistence.b {

    /**
     * AppPackageManager.parseCursor reads these columns by index, and the trailing numbers mark
     * each position.
     */
    static final String[] PROJECTION = {
            AppPackageTable.COLUMN_APP_PACKAGE_NAME, //0
            AppPackageTable.COLUMN_LAST_ACCESS_TS, //1
            AppPackageTable.COLUMN_VERSION_CODE, //2
            AppPackageTable.COLUMN_VERSION_NAME, //3
            AppPackageTable.COLUMN_APP_NAME, //4
            AppPackageTable.COLUMN_ICON_PATH, //5
            AppPackageTable.COLUMN_SERVER_SETTING_LAST_MODIFY, //6
            AppPackageTable.COLUMN_SERVER_SETTING, //7
            AppPackageTable.COLUMN_HISTORY_DELETED, // 8
            AppPackageTable.COLUMN_SOURCE_ENTRY, // 9
            AppPackageTable.COLUMN_CARD_LAST_ACCESS_TS,//10
            AppPackageTable.COLUMN_TYPE, // 11
    };
    public static final String TABLE_NAME = "appPackageTable";
    public static final String COLUMN_APP_PACKAGE_NAME = "appPackageName";
    public static final String COLUMN_LAST_ACCESS_TS = "lastAccessTS";
    public static final String COLUMN_VERSION_CODE = "versionCode";
    public static final String COLUMN_VERSION_NAME = "versionName";
    public static final String COLUMN_APP_NAME = "appName";
    public static final String COLUMN_ICON_PATH = "iconPath";
    public static final String COLUMN_SERVER_SETTING_LAST_MODIFY = "serverSettingLastModify";
    public static final String COLUMN_SERVER_SETTING = "serverSetting";
    public static final String COLUMN_HISTORY_DELETED = "history_deleted";
    public static final String COLUMN_SOURCE_ENTRY = "source_entry";
    public static final String COLUMN_CARD_LAST_ACCESS_TS = "cardLastAccessTS";
    public static final String COLUMN_TYPE = "type";
    /**
     * Built URIs are cached by segment name only, so the authority from the first Context seen is
     * reused for every later call.
     */
    private static Map<String, Uri> uriCache = new HashMap<String, Uri>();
    /**
     * Base code for this table's URI matches; codes base through base+3 belong to it, as checked
     * by a(int).
     */
    private static final int uriCodeBase = HybridProvider.a();
    private VendorDatabaseHelper dbHelper;

    static {
        HybridProvider.a("appentity/query", uriCodeBase + 0);
        HybridProvider.a("appentity/insert", uriCodeBase + 1);
        HybridProvider.a("appentity/update", uriCodeBase + 2);
        HybridProvider.a("appentity/delete", uriCodeBase + 3);
    }

    public static Uri queryUri(Context ctx) {
        return buildUri(ctx, "query");
    }

    public static Uri insertUri(Context ctx) {
        return buildUri(ctx, "insert");
    }

    public static Uri updateUri(Context ctx) {
        return buildUri(ctx, "update");
    }

    public static Uri deleteUri(Context ctx) {
        return buildUri(ctx, "delete");
    }

    private static Uri buildUri(Context ctx, final String segment) {
        Uri uri = uriCache.get(segment);
        if (uri == null) {
            String url =
                    "content://"
                            + HybridProvider.a(ctx)
                            + "/appentity/" + segment;
            uri = Uri.parse(url);
            uriCache.put(segment, uri);
        }
        return uri;
    }

    public AppPackageTable(VendorDatabaseHelper helper) {
        dbHelper = helper;
    }

    /**
     * Creates the table with every column of the latest schema, with history_deleted defaulting to
     * 0, then imports legacy rows. Because a new table already has all columns, the upgrade steps
     * apply only to databases created earlier.
     */
    @Override
    public void a(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " ("
                + COLUMN_APP_PACKAGE_NAME + " TEXT PRIMARY KEY, "
                + COLUMN_LAST_ACCESS_TS + " LONG, "
                + COLUMN_VERSION_CODE + " INTEGER, "
                + COLUMN_VERSION_NAME + " TEXT, "
                + COLUMN_APP_NAME + " TEXT, "
                + COLUMN_ICON_PATH + " TEXT, "
                + COLUMN_SERVER_SETTING_LAST_MODIFY + " LONG, "
                + COLUMN_SERVER_SETTING + " TEXT, "
                + COLUMN_HISTORY_DELETED + " INTEGER DEFAULT 0, "
                + COLUMN_SOURCE_ENTRY + " TEXT, "
                + COLUMN_CARD_LAST_ACCESS_TS + " LONG, "
                + COLUMN_TYPE + " TEXT "
                + ")");
        populateFromLegacyDb(db);
    }

    /**
     * Each step runs when oldVersion is below its target, and the checks add up in order. From
     * version 1 all four steps run, from 10 only V11 and V12, from 11 only V12, and from 12 or
     * later none. V12 must run after the column additions before it, since it also backfills the
     * type column it adds.
     */
    @Override
    public void a(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            upgradeToV2(db);
        }
        if (oldVersion < 10) {
            upgradeToV10(db);
        }
        if (oldVersion < 11) {
            upgradeToV11(db);
        }
        if (oldVersion < 12) {
            upgradeToV12(db);
        }
    }

    /**
     * Copies seven columns from appInfoTable in the legacy database and adds an icon path from the
     * app cache when one is found. A missing file or a failed query leaves the new table empty.
     */
    private void populateFromLegacyDb(SQLiteDatabase db) {
        final String[] projection = {
                "appPackageName",
                "versionCode",
                "versionName",
                "appName",
                "lastAccessTS",
                "serverSettingLastModify",
                "serverSetting",
        };

        SQLiteDatabase legacyDb = null;
        if (!dbHelper.getContext().getDatabasePath("appInfo.db").exists()) {
            Log.e("AppPackageTable", "no appinfo.db found, skip populating data from it");
            return;
        }
        legacyDb =
                SQLiteDatabase.openDatabase(dbHelper.getContext().getDatabasePath("appInfo.db")
                        .getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = null;
        try {
            c =
                    legacyDb.query("appInfoTable", projection, null, null, null, null, null);
        } catch (SQLiteException e) {
            Log.e("AppPackageTable", "populate data fail!", e);
        }
        // Reached with c null after a caught query failure. The legacy database is closed here
        // because the finally block below is never entered on this path.
        if (c == null) {
            legacyDb.close();
            return;
        }
        try {
            if (c.moveToFirst()) {
                do {
                    ContentValues values = new ContentValues();
                    int index = 0;
                    String packageName = c.getString(index++);
                    int versionCode = c.getInt(index++);
                    String versionName = c.getString(index++);
                    String appName = c.getString(index++);
                    long lastAccessTs = c.getLong(index++);
                    long settingLastModify = c.getLong(index++);
                    String setting = c.getString(index++);
                    values.put(COLUMN_APP_PACKAGE_NAME, packageName);
                    values.put(COLUMN_VERSION_CODE, versionCode);
                    values.put(COLUMN_VERSION_NAME, versionName);
                    values.put(COLUMN_APP_NAME, appName);
                    values.put(COLUMN_LAST_ACCESS_TS, lastAccessTs);
                    values.put(COLUMN_SERVER_SETTING_LAST_MODIFY, settingLastModify);
                    values.put(COLUMN_SERVER_SETTING, setting);
                    // Icon paths are not in the legacy table, so they come from the app cache.
                    // When no path is found the column is left out and stays NULL.
                    b appInfo = f.a(dbHelper.getContext()).a(packageName).g();
                    String iconPath = appInfo == null ? null : appInfo.h();
                    if (!TextUtils.isEmpty(iconPath)) {
                        values.put(COLUMN_ICON_PATH, iconPath);
                    }
                    db.insert(TABLE_NAME, null, values);
                } while (c.moveToNext());
            }
        } finally {
            if (!c.isClosed()) {
                c.close();
            }
            legacyDb.close();
        }
    }

    /**
     * Adds history_deleted, then fills NULL icon paths for rows that already exist.
     */
    private void upgradeToV2(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_HISTORY_DELETED
                + " INTEGER DEFAULT 0");
        fillMissingIcons(db);
    }

    private void upgradeToV10(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_SOURCE_ENTRY + " TEXT");
    }

    private void upgradeToV11(SQLiteDatabase db) {
        db.execSQL(
                "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_CARD_LAST_ACCESS_TS + " LONG");
    }

    private void upgradeToV12(SQLiteDatabase db) {
        db.execSQL(
                "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_TYPE + " TEXT");
        fillMissingTypes(db);
    }

    /**
     * For each row whose icon path is NULL, looks the app up in the cache and updates the row only
     * when a non-empty path is found. Rows without a path stay NULL.
     */
    private void fillMissingIcons(SQLiteDatabase db) {
        Cursor c =
                db.query(AppPackageTable.TABLE_NAME, new String[]{
                        AppPackageTable.COLUMN_APP_PACKAGE_NAME
                }, AppPackageTable.COLUMN_ICON_PATH + " IS NULL", null, null, null, null);
        if (c == null) {
            return;
        }
        try {
            if (c.moveToFirst()) {
                do {
                    String pkg = c.getString(0);
                    ContentValues values = new ContentValues();
                    b appInfo = f.a(dbHelper.getContext()).a(pkg).g();
                    String iconPath = appInfo == null ? null : appInfo.h();
                    if (!TextUtils.isEmpty(iconPath)) {
                        values.put(AppPackageTable.COLUMN_ICON_PATH, iconPath);
                        db.update(AppPackageTable.TABLE_NAME, values,
                                AppPackageTable.COLUMN_APP_PACKAGE_NAME + "=?",
                                new String[]{
                                        pkg
                                });
                    }
                } while (c.moveToNext());
            }
        } finally {
            if (!c.isClosed()) {
                c.close();
            }
        }
    }

    /**
     * Same pass as fillMissingIcons, for the type column. Rows whose type is NULL get the value
     * HapAppInfoUtils.getPackageName derives from the cached app info. Rows the cache does not
     * know keep NULL, which PackageEntry.getType reports as "app".
     */
    private void fillMissingTypes(SQLiteDatabase db) {
        Cursor cursor =
                db.query(AppPackageTable.TABLE_NAME, new String[] {
                        AppPackageTable.COLUMN_APP_PACKAGE_NAME
                }, AppPackageTable.COLUMN_TYPE + " IS NULL", null, null, null, null);
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                do {
                    String pkg = cursor.getString(0);
                    ContentValues values = new ContentValues();
                    b appInfo = f.a(dbHelper.getContext()).a(pkg).g();
                    if (appInfo != null) {
                        values.put(AppPackageTable.COLUMN_TYPE,
                                HapAppInfoUtils.getPackageName(appInfo));
                        db.update(AppPackageTable.TABLE_NAME, values,
                                AppPackageTable.COLUMN_APP_PACKAGE_NAME + "=?",
                                new String[] {
                                        pkg
                                });
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    @Override
    public Cursor a(int code, Uri uri, String[] projection, String selection,
                    String[] selectionArgs, String sortOrder) {
        // Only the query code (offset 0) is served, and any other code in this table's range
        // returns null.
        int action = code - uriCodeBase;
        switch (action) {
            case 0:
                return dbHelper.getReadableDatabase()
                        .query(TABLE_NAME, projection, selection, selectionArgs, null, null, sortOrder);
            default:
                return null;
        }
    }

    @Override
    public Uri a(int code, Uri uri, ContentValues values) {
        int action = code - uriCodeBase;
        switch (action) {
            case 1:
                // Returns the insert URI with the new row id appended, built from the helper's
                // context.
                long rowId = dbHelper.getWritableDatabase().insert(TABLE_NAME, null, values);
                Uri insertUri = insertUri(dbHelper.getContext());
                return ContentUris.withAppendedId(insertUri, rowId);
            default:
                return null;

        }
    }

    @Override
    public int a(int code, Uri uri, String selection, String[] selectionArgs) {
        // Deletes only for offset 3 and reports 0 rows for any other code.
        int action = code - uriCodeBase;
        switch (action) {
            case 3:
                return dbHelper.getWritableDatabase().delete(TABLE_NAME, selection, selectionArgs);
            default:
                return 0;

        }
    }

    @Override
    public int a(int code, Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Updates only for offset 2 and reports 0 rows for any other code.
        int action = code - uriCodeBase;
        switch (action) {
            case 2:
                return dbHelper.getWritableDatabase().update(TABLE_NAME, values, selection, selectionArgs);
            default:
                return 0;

        }
    }

    @Override
    public boolean a(int code) {
        // Claims exactly the four codes registered in the static block, base through base+3.
        return code >= uriCodeBase && code < (uriCodeBase + 4);
    }

    @Override
    public String a() {
        return TABLE_NAME;
    }

}
