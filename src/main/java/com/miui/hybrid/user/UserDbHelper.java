/*
 * Defines user.db at version 3. It holds a user table (autoincrement id, identity, token,
 * timestamps, active flag and profile fields) and a domain table keyed by package name. New
 * installs get the full schema in onCreate, and onUpgrade brings older files forward one step at a
 * time.
 */
package com.miui.hybrid.user;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserDbHelper extends SQLiteOpenHelper {

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_DOMAIN = "domain";
    public static final String COLUMN_USER_ID = "userId";
    public static final String COLUMN_CREATE_AT = "createAt";
    public static final String COLUMN_NICKNAME = "nickname";
    public static final String COLUMN_AVATAR_URL = "avatarUrl";
    public static final String COLUMN_GENDER = "gender";
    public static final String COLUMN_IS_PRIVATE = "isPrivate";
    public static final String COLUMN_ACTIVE = "active";
    public static final String COLUMN_TOKEN = "token";
    public static final String COLUMN_EXTEND = "extend";
    public static final String COLUMN_PACKAGE = "packageName";

    public static final String TABLE_USER = "user";
    /**
     * Shares the string "domain" with COLUMN_DOMAIN; one names a table, the other a column that
     * appears in both tables.
     */
    public static final String TABLE_DOMAIN = "domain";

    private static final String DB_NAME = "user.db";
    private static final int DB_VERSION = 3;

    public UserDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // This column order fixes the cursor indices that UserManager.getUser reads: 0 _id, 1
        // userId, 2 domain, 3 token, 4 createAt, 5 active, 6 extend, 7 nickname, 8 avatarUrl, 9
        // gender, 10 isPrivate.
        sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_USER
                + "(" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COLUMN_USER_ID + " TEXT, "
                + COLUMN_DOMAIN + " TEXT, "
                + COLUMN_TOKEN + " TEXT, "
                + COLUMN_CREATE_AT + " INTEGER DEFAULT 0,"
                + COLUMN_ACTIVE + " INTEGER DEFAULT 0,"
                + COLUMN_EXTEND + " TEXT, "
                + COLUMN_NICKNAME + " TEXT, "
                + COLUMN_AVATAR_URL + " TEXT, "
                + COLUMN_GENDER + " INT, "
                + COLUMN_IS_PRIVATE + " INT DEFAULT 0) ");
        sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_DOMAIN
                + "(" + COLUMN_PACKAGE + " TEXT PRIMARY KEY, "
                + COLUMN_DOMAIN + " TEXT)");
    }


    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Each step is gated on its own, so a version-1 file runs both steps in order while a
        // version-2 file runs only the column step.
        if (oldVersion < 2) {
            sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_DOMAIN
                    + "(" + COLUMN_PACKAGE + " TEXT PRIMARY KEY, "
                    + COLUMN_DOMAIN + " TEXT)");
        }
        if (oldVersion < 3) {
            addProfileColumns(sqLiteDatabase);
        }
    }

    /**
     * ADD COLUMN appends at the end in this order, which keeps indices 7 to 10 the same as in
     * onCreate. isPrivate gets no default here, so rows that already existed hold NULL, which
     * getInt reads as 0.
     */
    private void addProfileColumns(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_USER +
                " ADD COLUMN " + COLUMN_NICKNAME + " TEXT");
        sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_USER +
                " ADD COLUMN " + COLUMN_AVATAR_URL + " TEXT");
        sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_USER +
                " ADD COLUMN " + COLUMN_GENDER + " INT");
        sqLiteDatabase.execSQL("ALTER TABLE " + TABLE_USER +
                " ADD COLUMN " + COLUMN_IS_PRIVATE + " INT");
    }
}
