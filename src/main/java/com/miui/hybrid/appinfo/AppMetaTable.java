/*
 * Defines the SQLite table behind the app metadata cache and answers the provider paths
 * appmeta/query, appmeta/insert, appmeta/update and appmeta/delete. Each path is registered with
 * match code BASE_CODE plus a fixed offset from 0 to 3, and each data override checks its own
 * offset and returns null or 0 for any other code. The schema is spelled out three times, in the
 * Columns enum, the COLUMNS projection and CREATE_TABLE_SQL, and AppMetaManager reads rows by
 * position in COLUMNS. An upgrade either drops and recreates the table or adds missing columns
 * step by step.
 */
package com.miui.hybrid.appinfo;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.hapjs.persistence.HybridProvider;

public class AppMetaTable extends org.hapjs.persistence.b {
    private static final String TAG = "TopAppInfoTable";

    /**
     * getName returns the SQL column name, which can differ from the constant. For example
     * LAST_UPDATE_TS maps to lastUpdateAt and ICON_URL to icon.
     */
    enum Columns {
        PACKAGE_NAME("packageName"),
        LAST_UPDATE_TS("lastUpdateAt"),
        APP_NAME("appName"),
        APP_VERSION_CODE("appVersionCode"),
        APP_VERSION_NAME("appVersionName"),
        ICON_URL("icon"),
        DESCRIPTION("description"),
        DOWNLOAD_URL("downloadUrl"),
        SIZE("size"),
        MIN_PLATFORM_VERSION_CODE("minPlatformVersionCode"),
        APP_STATE("state"),
        SDK_VERSION_CODE("sdkVersionCode"),
        CACHE_EXPIRED_TIME("cacheExpiredTime"),
        SERVER_SETTING_LAST_MODIFY("serverSettingLastModifyAt"),
        SERVER_SETTING("serverSetting"),
        SUBPACKAGE_INFO("subpackageInfos"),
        TYPE("type"),
        PUBLISHER("publisher"),
        H5_URL("h5Url"),
        IN_APP_PURCHASE("inAppPurchase"),
        INCOME_MODEL("incomeModel"),
        APP_ID("appId"),
        SCREEN_DIRECTION("screenDirection"),
        SHOULD_CACHE_RPK("shouldCacheRpk"),
        PLAY_MODEL("playModel"),
        GAME_ID("gameId");

        private String name;

        Columns(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Keyed by path alone, so the URI built with the Context of the first call for a path is
     * returned for every later call with that path.
     */
    private static Map<String, Uri> uriCache = new HashMap<>();

    public static Uri getQueryUri(Context context) {
        return buildUri(context,"query");
    }
    public static Uri getInsertUri(Context context) {
        return buildUri(context,"insert");
    }
    public static Uri getUpdateUri(Context context) {
        return buildUri(context,"update");
    }

    public static Uri getDeleteUri(Context context) {
        return buildUri(context, "delete");
    }

    private static Uri buildUri(Context context, String path) {
        Uri res = uriCache.get(path);
        if (res == null) {
            res = Uri.parse("content://" + HybridProvider.a(context) + "/appmeta/" + path);
            uriCache.put(path, res);
        }
        return res;
    }

    private static final String TABLE_NAME = "appMetaTable";

    /**
     * This order fixes the cursor positions that AppMetaManager.parseCursor reads. It differs from
     * the enum order, for example appId at 20, playModel at 22 and incomeModel at 23, so new names
     * belong at the end to keep existing positions.
     */
    static final String[] COLUMNS = new String[]{
            Columns.PACKAGE_NAME.getName(),
            Columns.LAST_UPDATE_TS.getName(),
            Columns.APP_NAME.getName(),
            Columns.APP_VERSION_CODE.getName(),
            Columns.APP_VERSION_NAME.getName(),
            Columns.ICON_URL.getName(),
            Columns.DESCRIPTION.getName(),
            Columns.DOWNLOAD_URL.getName(),
            Columns.SIZE.getName(),
            Columns.MIN_PLATFORM_VERSION_CODE.getName(),
            Columns.APP_STATE.getName(),
            Columns.SDK_VERSION_CODE.getName(),
            Columns.CACHE_EXPIRED_TIME.getName(),
            Columns.SERVER_SETTING_LAST_MODIFY.getName(),
            Columns.SERVER_SETTING.getName(),
            Columns.SUBPACKAGE_INFO.getName(),
            Columns.TYPE.getName(),
            Columns.PUBLISHER.getName(),
            Columns.H5_URL.getName(),
            Columns.IN_APP_PURCHASE.getName(),
            Columns.APP_ID.getName(),
            Columns.SCREEN_DIRECTION.getName(),
            Columns.PLAY_MODEL.getName(),
            Columns.INCOME_MODEL.getName(),
            Columns.SHOULD_CACHE_RPK.getName(),
            Columns.GAME_ID.getName()
    };

    /**
     * packageName is the primary key, which limits the table to one row per package.
     * shouldCacheRpk defaults to 0, so rows inserted without it read back as false.
     */
    private static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME
            + " ("
            + Columns.PACKAGE_NAME.getName() + " TEXT PRIMARY KEY, "
            + Columns.LAST_UPDATE_TS.getName() + " LONG, "
            + Columns.APP_NAME.getName() + " TEXT, "
            + Columns.APP_VERSION_CODE.getName() + " INT, "
            + Columns.APP_VERSION_NAME.getName() + " TEXT, "
            + Columns.ICON_URL.getName() + " TEXT, "
            + Columns.DESCRIPTION.getName() + " TEXT, "
            + Columns.DOWNLOAD_URL.getName() + " TEXT, "
            + Columns.SIZE.getName() + " LONG, "
            + Columns.MIN_PLATFORM_VERSION_CODE.getName() + " INT, "
            + Columns.APP_STATE.getName() + " INT, "
            + Columns.SDK_VERSION_CODE.getName() + " INT, "
            + Columns.CACHE_EXPIRED_TIME.getName() + " LONG, "
            + Columns.SERVER_SETTING_LAST_MODIFY.getName() + " LONG, "
            + Columns.SERVER_SETTING.getName() + " TEXT, "
            + Columns.SUBPACKAGE_INFO.getName() + " TEXT, "
            + Columns.TYPE.getName() + " INT, "
            + Columns.PUBLISHER.getName() + " INT, "
            + Columns.H5_URL.getName() + " TEXT, "
            + Columns.IN_APP_PURCHASE.getName() + " INT, "
            + Columns.APP_ID.getName() + " LONG, "
            + Columns.SCREEN_DIRECTION.getName() + " INT, "
            + Columns.PLAY_MODEL.getName() + " TEXT, "
            + Columns.INCOME_MODEL.getName() + " INT, "
            + Columns.SHOULD_CACHE_RPK.getName() + " INT DEFAULT 0, "
            + Columns.GAME_ID.getName() + " TEXT"
            + ")";

    private VendorDatabaseHelper dbHelper;

    /**
     * Query, insert, update and delete use this code plus 0, 1, 2 and 3 respectively.
     */
    private static final int BASE_CODE = HybridProvider.a();

    static {
        // Runs once when the class loads and pairs each path with the code that the matching
        // override below checks.
        HybridProvider.a("appmeta/query", BASE_CODE + 0);
        HybridProvider.a("appmeta/insert", BASE_CODE + 1);
        HybridProvider.a("appmeta/update", BASE_CODE + 2);
        HybridProvider.a("appmeta/delete", BASE_CODE + 3);
    }


    public AppMetaTable(VendorDatabaseHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    @Override
    public String a() {
        return TABLE_NAME;
    }

    @Override
    public void a(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }

    /**
     * Because && binds tighter than ||, the table is dropped and recreated when oldVersion is 4,
     * or when oldVersion is below 13 and the type column is missing. Example: version 10 with a
     * type column skips that branch, and since all later checks are below 9, nothing else runs.
     */
    @Override
    public void a(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion == 4 || oldVersion < 13 && !hasColumn(db, Columns.TYPE.getName())) {
            Log.e(TAG, "onUpgrade: db version=" + oldVersion);
            db.execSQL("DROP TABLE " + TABLE_NAME);
            a(db);
            return;
        }

        // Each step runs for every older version, so these ALTER statements add up. Example: from
        // version 6 the screen-direction group, shouldCacheRpk and gameId are added, in that
        // order.
        if (oldVersion < 3) {
            addSubpackageInfosColumn(db);
        }

        if (oldVersion < 4) {
            addTypeColumn(db);
        }

        if (oldVersion < 5) {
            addPublisherColumns(db);
        }

        if (oldVersion < 6) {
            addAppIdColumn(db);
        }

        if (oldVersion < 7) {
            addScreenDirectionColumns(db);
        }

        if (oldVersion < 8) {
            addShouldCacheRpkColumn(db);
        }

        if (oldVersion < 9) {
            addGameIdColumn(db);
        }
    }

    private void addTypeColumn(SQLiteDatabase db) {
        String upgradeSql = "ALTER TABLE " + TABLE_NAME
                + " ADD COLUMN "
                + Columns.TYPE.getName()
                + " INT";
        db.execSQL(upgradeSql);
    }

    private void addPublisherColumns(SQLiteDatabase db) {
        String publisher = "ALTER TABLE " + TABLE_NAME
                + " ADD COLUMN "
                + Columns.PUBLISHER.getName()
                + " INT";
        db.execSQL(publisher);
        String h5Url = "ALTER TABLE " + TABLE_NAME
                + " ADD COLUMN "
                + Columns.H5_URL.getName()
                + " TEXT";
        db.execSQL(h5Url);
        String inAppPurchase = "ALTER TABLE " + TABLE_NAME
                + " ADD COLUMN "
                + Columns.IN_APP_PURCHASE.getName()
                + " INT";
        db.execSQL(inAppPurchase);
    }

    private void addAppIdColumn(SQLiteDatabase db) {
        String appId = "ALTER TABLE " + TABLE_NAME
                + " ADD COLUMN "
                + Columns.APP_ID.getName()
                + " LONG";
        db.execSQL(appId);
    }

    private void addScreenDirectionColumns(SQLiteDatabase db) {
        String screenDirectionSql = "ALTER TABLE " + TABLE_NAME
                + " ADD COLUMN "
                + Columns.SCREEN_DIRECTION.getName()
                + " INT";
        db.execSQL(screenDirectionSql);
        String playModel = "ALTER TABLE " + TABLE_NAME
                + " ADD COLUMN "
                + Columns.PLAY_MODEL.getName()
                + " TEXT";
        db.execSQL(playModel);
        String incomeModel = "ALTER TABLE " + TABLE_NAME
                + " ADD COLUMN "
                + Columns.INCOME_MODEL.getName()
                + " INT";
        db.execSQL(incomeModel);
    }

    private void addShouldCacheRpkColumn(SQLiteDatabase db) {
        String shouldCacheRpkSql = "ALTER TABLE " + TABLE_NAME
                + " ADD " + Columns.SHOULD_CACHE_RPK.getName() + " INT DEFAULT 0";
        db.execSQL(shouldCacheRpkSql);
    }

    private void addGameIdColumn(SQLiteDatabase db) {
        String gameId = "ALTER TABLE " + TABLE_NAME
                + " ADD COLUMN "
                + Columns.GAME_ID.getName()
                + " TEXT";
        db.execSQL(gameId);
    }

    /**
     * A LIMIT 0 query returns no rows but still exposes the table's column names. Any exception,
     * such as a missing table, is logged and yields false.
     */
    private boolean hasColumn(SQLiteDatabase db, String column) {
        // Query 0 row to get columns
        Cursor cursor = null;
        boolean res = false;
        try {
            String sql = "SELECT * FROM " + TABLE_NAME + " LIMIT 0";
            cursor = db.rawQuery(sql, null);
            res =  cursor != null && cursor.getColumnIndex(column) >= 0;
        } catch (Exception e) {
            Log.e(TAG, "failed to check column " + column, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return res;
    }

    @Override
    public Cursor a(int matchCode, Uri uri, String[] projection, String selection,
                    String[] selectionArgs, String sortOrder) {
        // Reads through the readable database with no grouping or having clause; any other match
        // code returns null.
        if (matchCode - BASE_CODE == 0) {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            return db.query(
                    TABLE_NAME,
                    projection,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    sortOrder);

        }
        return null;
    }

    @Override
    public Uri a(int matchCode, Uri uri, ContentValues contentValues) {
        if (matchCode - BASE_CODE == 1) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // SQLiteDatabase.insert returns -1 on failure, so the returned URI then ends in -1
            // rather than a real row id.
            long res = db.insert(TABLE_NAME, null, contentValues);
            return ContentUris.withAppendedId(getInsertUri(dbHelper.getContext()), res);
        }
        return null;
    }

    @Override
    public int a(int matchCode, Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        if (matchCode - BASE_CODE == 2) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Returns the number of rows changed; saveAppMetaToCache falls back to an insert when
            // this is 0.
            int res = db.update(TABLE_NAME, contentValues, selection, selectionArgs);
            return res;
        }
        return 0;
    }

    @Override
    public int a(int matchCode, Uri uri, String selection, String[] selectionArgs) {
        if (matchCode - BASE_CODE == 3) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            int res = db.delete(TABLE_NAME, selection, selectionArgs);
            return res;
        }
        return 0;
    }

    /**
     * Claims exactly the four codes from BASE_CODE up to BASE_CODE + 3.
     */
    @Override
    public boolean a(int matchCode) {
        if (matchCode >= BASE_CODE && matchCode < BASE_CODE + 4) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * SQLite accepts ADD without the COLUMN keyword, which is also how the shouldCacheRpk column
     * is added above.
     */
    private void addSubpackageInfosColumn(SQLiteDatabase db) {
        String upgradeSql = "ALTER TABLE " + TABLE_NAME
                + " ADD "
                + Columns.SUBPACKAGE_INFO.getName()
                + " TEXT";
        db.execSQL(upgradeSql);
    }
}
