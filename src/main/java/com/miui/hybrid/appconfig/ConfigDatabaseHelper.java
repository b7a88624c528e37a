/*
 * Creates and upgrades the SQLite database appConfig.db, which holds one appConfig row per package
 * with three integer flags that default to 1.
 */
package com.miui.hybrid.appconfig;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ConfigDatabaseHelper extends SQLiteOpenHelper {
    public static final String TABLE_APP_CONFIG = "appConfig";
    private static final String DATABASE_NAME = "appConfig.db";
    private static final int VERSION = 2;

    public ConfigDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because appPkgName is UNIQUE, inserting a second row for the same package fails instead
        // of duplicating it.
        db.execSQL("CREATE TABLE " + TABLE_APP_CONFIG + "("
                + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "appPkgName" + " TEXT UNIQUE, "
                + "notificationEnable" + " INTEGER DEFAULT 1, "
                + "shortCutMsgVisible" + " INTEGER DEFAULT 1,"
                + "urlRouterEnable" + " INTEGER DEFAULT 1"
                + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 databases lack urlRouterEnable, and adding it with DEFAULT 1 gives existing
        // rows the enabled value. Each later schema step needs its own branch here together with a
        // VERSION bump.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE " + TABLE_APP_CONFIG + " ADD COLUMN "
                    + "urlRouterEnable" + " INTEGER DEFAULT 1 ");
        }
    }
}
