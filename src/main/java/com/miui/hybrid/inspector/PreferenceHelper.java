/*
 * Stores per-package values in the "shortcut_from_web" preferences: a list of refusal timestamps,
 * kept as one semicolon-terminated string, and three single timestamps under keys made of a fixed
 * prefix plus the package name.
 */
package com.miui.hybrid.inspector;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PreferenceHelper {
    public static List<Long> getRefusedRecords(Context context, String pkgName) {
        String records = getPrefs(context).getString("shortcut_refused_records_" + pkgName, null);
        List<Long> result = new ArrayList<>();
        if (records != null) {
            // Each record ends with ";", and split drops trailing empty pieces. Empty pieces in
            // between are skipped, and unparsable ones are logged and dropped, so "100;;x;200;"
            // gives [100, 200].
            final String[] list = records.split(";");
            for (int i = 0; i < list.length; i++) {
                final String record = list[i];
                if (!TextUtils.isEmpty(record)) {
                    try {
                        result.add(Long.parseLong(record));
                    } catch (NumberFormatException e) {
                        Log.e("PreferenceHelper", "Fail to parse refuse time " + record, e);
                    }
                }
            }
        }
        return result;
    }

    public static void setRefusedRecords(Context context, String pkgName, List<Long> records) {
        StringBuilder builder = new StringBuilder();
        // A null or empty list stores "", which getRefusedRecords reads back as an empty list.
        if (records != null && records.size() != 0) {
            for (int i = 0; i < records.size(); i++) {
                Long record = records.get(i);
                builder.append(record).append(";");
            }
        }
        getPrefs(context).edit().putString("shortcut_refused_records_" + pkgName, builder.toString()).apply();
    }

    public static void setShortcutForbiddenTime(Context context, String pkgName, long time) {
        getPrefs(context).edit().putLong("shortcut_forbidden_time_" + pkgName, time).apply();
    }

    public static void setLaunchForbiddenTime(Context context, String pkgName, long time) {
        getPrefs(context).edit().putLong("launch_forbidden_time_" + pkgName, time).apply();
    }

    public static void setLaunchAcceptTime(Context context, String pkgName, long time) {
        getPrefs(context).edit().putLong("launch_accept_time_" + pkgName, time).apply();
    }

    private static SharedPreferences getPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences("shortcut_from_web", 0);
    }
}
