/*
 * Stores shortcut prompt state in preferences kept per quick app package, obtained from
 * c_2(context, pkg).m(). The state is the last two show timestamps as a comma-joined string, the
 * last URL show time, a use counter, an added flag and a snackbar counter. Writes use apply().
 * Increments read and then write without locking, so concurrent calls can lose a count.
 */
package com.miui.hybrid.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.hapjs.bridge.c_2;

public class ShortcutPrefs {

    /**
     * Keeps only the two newest timestamps, oldest at index 0, which ShortcutStrategy relies on.
     * For example, stored "100,200" plus 300 becomes "200,300".
     */
    public static void recordShow(Context context, final String appPackage) {
        List<String> showRecord = getShowRecord(context, appPackage);
        showRecord.add(String.valueOf(System.currentTimeMillis()));
        while (showRecord.size() > 2) {
            showRecord.remove(0);
        }
        saveShowRecord(context, appPackage, showRecord);
    }

    private static void saveShowRecord(Context context, String pkg, List<String> showRecord) {
        getPrefs(context, pkg)
                .edit()
                .putString("shortcut_show_record", TextUtils.join(",", showRecord))
                .apply();
    }

    /**
     * A missing or empty value gives an empty list. The list is a new ArrayList because recordShow
     * adds to it and removes from it.
     */
    public static List<String> getShowRecord(Context context, String pkg) {
        String[] records =
                TextUtils.split(
                        getPrefs(context, pkg).getString("shortcut_show_record", ""), ",");
        return new ArrayList<>(Arrays.asList(records));
    }

    public static void setUrlShowTime(Context context, String pkg) {
        getPrefs(context, pkg)
                .edit()
                .putLong("shortcut_url_show_time", System.currentTimeMillis())
                .apply();
    }

    /**
     * The default of 0 means never shown, so a 7-day expiry check on this value always passes.
     */
    public static long getUrlShowTime(Context context, String pkg) {
        return getPrefs(context, pkg).getLong("shortcut_url_show_time", 0);
    }

    /**
     * Creates a new c_2 on every call, so nothing is held between calls.
     */
    private static SharedPreferences getPrefs(Context context, String pkg) {
        return new c_2(context, pkg).m();
    }

    public static void incrementUseTimes(final Context context, String appPackage) {
        int count = getUseTimes(context, appPackage);
        saveUseTimes(context, appPackage, count + 1);
    }

    public static void resetUseTimes(final Context context, String packageName) {
        saveUseTimes(context, packageName, 0);
    }

    public static int getUseTimes(Context context, final String appPackage) {
        return getPrefs(context, appPackage).getInt("use_times", 0);
    }

    private static void saveUseTimes(Context context, String pkg, int count) {
        getPrefs(context, pkg).edit().putInt("use_times", count).apply();
    }

    public static void setShortcutAdded(Context context, String pkgName, boolean added) {
        getPrefs(context, pkgName).edit().putBoolean("shortcut_added", added).apply();
    }

    public static boolean isShortcutAdded(Context context, String pkgName) {
        return getPrefs(context, pkgName).getBoolean("shortcut_added", false);
    }

    public static void incrementSnackbarShowTimes(Context context, String pkg) {
        int times = getSnackbarShowTimes(context, pkg);
        getPrefs(context, pkg).edit().putInt("snackbar_show_times", times + 1).apply();
    }

    public static int getSnackbarShowTimes(Context context, String pkg) {
        return getPrefs(context, pkg).getInt("snackbar_show_times", 0);
    }
}
