/*
 * Reads and deletes per-app settings held by the configuration content provider, keyed by the
 * appPkgName column. Only the notificationEnable flag has a reader. Values come back as strings
 * and are turned into booleans, and the caller's default is used when no row or value exists.
 */
package com.miui.hybrid.appconfig;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

public class AppConfigHelper {
    private static final String[] COLUMNS = new String[]{
            "notificationEnable",
            "shortCutMsgVisible",
            "urlRouterEnable"
    };

    public static boolean getNotificationEnabled(Context context, String pn, boolean defaultValue) {
        return getBooleanConfig(context, pn, "notificationEnable", defaultValue);
    }

    public static boolean clearAppConfig(Context context, String pn) {
        return deleteAppConfigRow(context, pn);
    }

    private static boolean getBooleanConfig(Context context, String pn, String column, boolean defaultValue) {
        String res = getConfigValue(context, pn, column);
        if (TextUtils.isEmpty(res)) {
            return defaultValue;
        }
        // Any non-zero number counts as enabled: "1" gives true and "0" gives false. A non-numeric
        // string makes Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(res) != 0;
    }

    private static String getConfigValue(Context context, String pn, String column) {
        String[] projection = new String[]{
                column
        };
        String[] selectionArgs = new String[]{
                pn
        };
        String selection = "appPkgName" + "=?";
        Cursor cursor = context.getContentResolver().query(
                ConfigurationProvider.getContentUri(context),
                projection, selection, selectionArgs, null);

        if (cursor != null) {
            try {
                // Only the first row is read, and since appPkgName is UNIQUE in the table at most
                // one row can match. A null column value comes back as null, so the caller falls
                // back to its default.
                while (cursor.moveToNext()) {
                    return cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }

        return null;
    }

    private static boolean deleteAppConfigRow(Context context, String pn) {
        Uri uri = ConfigurationProvider.getContentUri(context);
        String selection = "appPkgName" + "=?";
        String[] selectionArgs = new String[]{pn};
        int res = context.getContentResolver().delete(uri, selection, selectionArgs);
        // True only when at least one row was removed, so a package that has no row gives false.
        return res > 0;
    }
}
