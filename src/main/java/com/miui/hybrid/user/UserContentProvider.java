/*
 * Stores per-domain user records and package-to-domain mappings in a two-table SQLite database,
 * and exposes them through a content provider whose authority is the host package name plus
 * ".user". Callers build URIs with the static helpers. onCreate registers the user path as code 0
 * and the domain path as code 1 in the shared matcher. Queries always read the user table, and
 * when the caller gives no usable domain they look one up in the domain table by package. Inserts
 * check required keys, write through UserDbHelper, call f.a().c() and notify observers of the URI;
 * delete and update change nothing.
 */
package com.miui.hybrid.user;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import org.hapjs.features.storage.data.a.f;

public class UserContentProvider extends ContentProvider {

    /**
     * Static, so every instance shares it; paths are added only in onCreate, so before that every
     * URI misses both cases in insert.
     */
    protected static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    private UserDbHelper dbHelper;

    public static Uri getUserUri(Context context) {
        return buildUri(context, UserDbHelper.TABLE_USER);
    }

    public static Uri getDomainUri(Context context) {
        return buildUri(context, UserDbHelper.TABLE_DOMAIN);
    }

    public static Uri buildUri(Context context, String path) {
        Uri uri = Uri.parse("content://" + getAuthority(context) + "/" + path);
        return uri;
    }

    private static String getAuthority(Context context) {
        return context.getPackageName() + ".user";
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        dbHelper = new UserDbHelper(context);
        String auth = getAuthority(context);
        URI_MATCHER.addURI(auth, UserDbHelper.TABLE_USER, 0);
        URI_MATCHER.addURI(auth, UserDbHelper.TABLE_DOMAIN, 1);
        return true;
    }

    @Nullable
    @Override
    public Cursor query(
            Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri is ignored and the user table is always queried. selectionArgs must hold at
        // least three entries: 0 is the active flag, 1 the domain, 2 the package. Only the first
        // two are bound, so the caller's selection needs exactly two placeholders, active then
        // domain.
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        String active = selectionArgs[0];
        String domain = selectionArgs[1];
        String pkg = selectionArgs[2];

        // An empty domain or the UNSET_DOMAIN marker falls back to the package's saved domain; if
        // none is found, UNSET_DOMAIN itself is bound and normally matches no user row.
        if (TextUtils.isEmpty(domain) || domain.equals(UserManager.UNSET_DOMAIN)) {
            domain = findDomain(pkg);
        }

        return database.query(
                UserDbHelper.TABLE_USER,
                projection,
                selection,
                new String[]{active, domain},
                null,
                null,
                sortOrder);
    }

    /**
     * Returns the domain saved for pkg, or UNSET_DOMAIN when pkg is empty or has no row.
     */
    private String findDomain(String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return UserManager.UNSET_DOMAIN;
        }

        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor =
                database.query(
                        UserDbHelper.TABLE_DOMAIN, null, "packageName=? ", new String[]{pkg}, null, null, null);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return UserManager.UNSET_DOMAIN;
        }

        try {
            cursor.moveToNext();
            // Index 1 is the domain column, given the table's (packageName, domain) layout;
            // packageName is the primary key, so at most one row matches.
            String domain = cursor.getString(1);
            return domain;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Nullable
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        Context context = getContext();
        int match = URI_MATCHER.match(uri);

        // For a URI that matches neither code, rowId stays 0 and the result is the URI with /0
        // appended, not null.
        long rowId = 0;
        switch (match) {
            case 0:
                String domain = contentValues.getAsString("domain");
                String userId = contentValues.getAsString("userId");
                // Returning null is how UserManager.saveUser learns that the save failed.
                if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(domain)) {
                    return null;
                }

                // Any existing row with the same domain is removed first, so each domain keeps a
                // single user.
                rowId = insertUser(contentValues);
                f.a().c();
                if (context != null) {
                    context.getContentResolver().notifyChange(uri, null);
                }
                break;

            case 1:
                String domain2 = contentValues.getAsString("domain");
                String pkg = contentValues.getAsString("packageName");

                if (TextUtils.isEmpty(domain2) || TextUtils.isEmpty(pkg)) {
                    return null;
                }
                // replace relies on packageName being the primary key: a second mapping for the
                // same package overwrites the first instead of adding a row.
                rowId =
                        dbHelper.getWritableDatabase().replace(UserDbHelper.TABLE_DOMAIN, null, contentValues);
                f.a().c();
                if (context != null) {
                    context.getContentResolver().notifyChange(uri, null);
                }
        }

        return ContentUris.withAppendedId(uri, rowId);
    }

    /**
     * Deletes every user row for the domain, then inserts the new one, marked active, with
     * createAt set to the current time in milliseconds. gender and isPrivate are unboxed from
     * Integer, so both keys must be present or this throws a NullPointerException.
     */
    private long insertUser(ContentValues contentValues) {
        String domain = contentValues.getAsString("domain");
        String userId = contentValues.getAsString("userId");
        String extend = contentValues.getAsString("extend");
        String token = contentValues.getAsString("token");
        String nickname = contentValues.getAsString("nickname");
        String avatarUrl = contentValues.getAsString("avatarUrl");
        int gender = contentValues.getAsInteger("gender");
        int isPrivate = contentValues.getAsInteger("isPrivate");
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        int deleteCount = database.delete(UserDbHelper.TABLE_USER, "domain=?", new String[]{domain});
        if (deleteCount > 0) {
            Log.i("UserContentProvider", "current user delete!");
        }

        ContentValues values = new ContentValues();
        values.put(UserDbHelper.COLUMN_ACTIVE, 1);
        values.put(UserDbHelper.COLUMN_DOMAIN, domain);
        values.put(UserDbHelper.COLUMN_TOKEN, token);
        values.put(UserDbHelper.COLUMN_USER_ID, userId);
        values.put(UserDbHelper.COLUMN_EXTEND, extend);
        values.put(UserDbHelper.COLUMN_CREATE_AT, Long.valueOf(System.currentTimeMillis()));
        values.put(UserDbHelper.COLUMN_NICKNAME, nickname);
        values.put(UserDbHelper.COLUMN_AVATAR_URL, avatarUrl);
        values.put(UserDbHelper.COLUMN_GENDER, gender);
        values.put(UserDbHelper.COLUMN_IS_PRIVATE, isPrivate);
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        return writableDatabase.insert(UserDbHelper.TABLE_USER, null, values);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Reports zero affected rows and touches no data; the same holds for update.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return 0;
    }
}
