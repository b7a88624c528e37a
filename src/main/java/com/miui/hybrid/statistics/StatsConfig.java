/*
 * Reads statistics settings from the values loaded by FloatBarConfig, falling back to the given
 * defaults, and decides from them whether an app's events may be recorded. isRecordAllowed
 * combines the group id with a comma-separated test package list.
 */
package com.miui.hybrid.statistics;

import android.content.Context;
import android.text.TextUtils;

import com.miui.hybrid.config.FloatBarConfig;

import java.util.Map;

public class StatsConfig {
    public static final String DEFAULT_PRODUCTION_GROUP = "5";

    private static final String KEY_GROUP_ID = "groupId";
    private static final String KEY_TEST_PACKAGE_LIST = "testPackageList";

    public static String getGroupId(Context context) {
        return getString(context, KEY_GROUP_ID, DEFAULT_PRODUCTION_GROUP);
    }

    /**
     * In production group "5" every package is allowed. In any other group only the listed test
     * packages are refused. Example: groupId "3" with testPackageList "a.b,c.d" refuses "c.d" but
     * allows "e.f".
     */
    public static boolean isRecordAllowed(Context context, String packageName) {
        return DEFAULT_PRODUCTION_GROUP.equals(getGroupId(context))
                || !isTestPackage(context, packageName);
    }

    public static boolean isTestPackage(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        String testPackageListStr = getString(context, KEY_TEST_PACKAGE_LIST, "");
        if (TextUtils.isEmpty(testPackageListStr)) {
            return false;
        }
        // Items are compared exactly, with no trimming, so a list written as "a.b, c.d" doesn't
        // match "c.d".
        String[] list = testPackageListStr.split(",");
        for (String item: list) {
            if (packageName.equals(item)) {
                return true;
            }
        }
        return false;
    }

    private static String getConfigValue(Context context, String key, String defaultValue) {
        Map<String, String> configs = FloatBarConfig.load(context).getValues();
        if (configs != null && configs.containsKey(key)) {
            return configs.get(key);
        }
        return defaultValue;
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getConfigValue(context, key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        // A stored value that isn't an integer makes parseInt throw NumberFormatException.
        return Integer.parseInt(getConfigValue(context, key, String.valueOf(defaultValue)));
    }
}
