/*
 * A process-wide singleton that holds the current domain and reads and writes user data through
 * UserContentProvider. saveDomain sets the domain in memory and saves the package mapping.
 * saveUser stores a user under that domain. getUser asks for the active user of the domain, and
 * the provider falls back to the package's saved domain while the in-memory one is unset.
 * Successful writes call f.a().c().
 */
package com.miui.hybrid.user;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import org.hapjs.features.storage.data.a.f;
import org.json.JSONException;
import org.json.JSONObject;

public class UserManager {

    /**
     * The same object is returned for every empty result; its fields are public, so changing one
     * shows in every later empty result.
     */
    private static final UserInfo EMPTY_USER = new UserInfo();
    public static final String UNSET_DOMAIN = "unset";

    /**
     * volatile so a domain set on one thread is seen by getUser and saveUser on others; it starts
     * as UNSET_DOMAIN.
     */
    private volatile String domain;

    private UserManager() {
        domain = UNSET_DOMAIN;
    }

    public static UserManager getInstance() {
        return Holder.INSTANCE;
    }

    public void saveDomain(Context context, String pkg, String domain) {
        // The in-memory domain changes even when the provider insert returns null.
        this.domain = domain;
        ContentValues values = new ContentValues();
        values.put(UserDbHelper.COLUMN_PACKAGE, pkg);
        values.put(UserDbHelper.COLUMN_DOMAIN, this.domain);
        Uri uri =
                context.getContentResolver().insert(UserContentProvider.getDomainUri(context), values);
        if (uri != null) {
            f.a().c();
        }
    }

    @NonNull
    public UserInfo getUser(Context context, String pkg) {
        ContentResolver resolver = context.getContentResolver();
        // The selection's two placeholders take "1" and the domain. The third argument is not
        // bound in SQL; the provider reads it as the package for the domain fallback.
        Cursor cursor =
                resolver.query(
                        UserContentProvider.getUserUri(context),
                        null,
                        "active=? and domain=?",
                        new String[]{String.valueOf(1), domain, pkg},
                        null);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return EMPTY_USER;
        }

        try {
            cursor.moveToNext();
            UserInfo userInfo = new UserInfo();
            // Indices follow the user table's column order from UserDbHelper.onCreate, so
            // reordering the schema would scramble these fields.
            userInfo.domain = cursor.getString(2);
            userInfo.userId = cursor.getString(1);
            userInfo.token = cursor.getString(3);
            userInfo.createAt = cursor.getLong(4);
            userInfo.extend = cursor.getString(6);
            userInfo.active = cursor.getInt(5) == 1;
            userInfo.nickname = cursor.getString(7);
            userInfo.avatarUrl = cursor.getString(8);
            userInfo.gender = cursor.getInt(9);
            userInfo.isPrivate = cursor.getInt(10) == 1;
            return userInfo;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @NonNull
    public String getEncodedUserId(Context context, String pkg) {
        UserInfo user = getUser(context, pkg);

        // Example: the empty user with domain "official" and userId "0" encodes the bytes of
        // "official-0", with no line breaks, in the platform's default charset.
        return Base64.encodeToString((user.domain + "-" + user.userId).getBytes(), Base64.NO_WRAP);
    }

    public boolean saveUser(Context context, UserInfo userInfo) throws DomainNotSetException {
        // The domain starts as UNSET_DOMAIN, not empty, so this throws only after saveDomain
        // stored null or "". Saving while the domain is still unset files the user under "unset".
        if (TextUtils.isEmpty(this.domain)) {
            throw new DomainNotSetException("must set domain first!");
        }
        ContentValues values = new ContentValues();
        values.put(UserDbHelper.COLUMN_DOMAIN, this.domain);
        values.put(UserDbHelper.COLUMN_USER_ID, userInfo.userId);
        values.put(UserDbHelper.COLUMN_TOKEN, userInfo.token);
        values.put(UserDbHelper.COLUMN_EXTEND, userInfo.extend);
        values.put(UserDbHelper.COLUMN_NICKNAME, userInfo.nickname);
        values.put(UserDbHelper.COLUMN_AVATAR_URL, userInfo.avatarUrl);
        values.put(UserDbHelper.COLUMN_GENDER, userInfo.gender);
        // Stored as 1 or 0 so that getUser's "== 1" check reads it back.
        values.put(UserDbHelper.COLUMN_IS_PRIVATE, userInfo.isPrivate ? 1 : 0);

        Uri uri = context.getContentResolver().insert(UserContentProvider.getUserUri(context), values);
        // The provider returns null only when userId or domain is empty, so true here reflects
        // that check.
        boolean res = uri != null;
        if (res) {
            f.a().c();
        }
        return res;
    }

    public static class DomainNotSetException extends Exception {
        DomainNotSetException(String text) {
            super(text);
        }
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialization
     * makes that thread-safe.
     */
    private static class Holder {
        private static final UserManager INSTANCE = new UserManager();
    }

    public static class UserInfo {
        /**
         * These defaults, "0" and "official", are what EMPTY_USER reports.
         */
        public String userId = "0";
        public String token;
        public long createAt;
        public boolean active;
        public String domain = "official";
        public String extend;
        public String nickname;
        public String avatarUrl;
        public int gender;
        public boolean isPrivate;

        /**
         * The nickname is written under the key "nickName". A JSONException is swallowed, and the
         * keys put before it remain.
         */
        public JSONObject toJson() {
            JSONObject result = new JSONObject();
            try {
                result.put("userId", userId);
                result.put("token", token);
                result.put("createAt", createAt);
                result.put("active", active);
                result.put("extend", extend);
                result.put("domain", domain);
                result.put("nickName", nickname);
                result.put("avatarUrl", avatarUrl);
                result.put("gender", gender);
                result.put("isPrivate", isPrivate);
            } catch (JSONException e) {
                // ignore
            }

            return result;
        }
    }
}
