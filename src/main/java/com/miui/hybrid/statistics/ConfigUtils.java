/*
 * Reads the online config entry "snackBar" as a JSON object whose keys are copied into a String
 * map, and answers from it how many times to show and whether a package is in the test list. Each
 * public call reloads and reparses the JSON, so nothing is cached.
 */
package com.miui.hybrid.statistics;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.miui.hybrid.config.OnlineConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigUtils {

    /**
     * Throws NumberFormatException if the configured showTimes is not an integer; when the key is
     * absent, the default "0" yields 0.
     */
    public static int getShowTimes(Context context) {
        return Integer.parseInt(
                getConfigValue(context, "showTimes", String.valueOf(0)));
    }

    /**
     * The list is split on commas and matched exactly, with no trimming, so "a, b" matches "a" and
     * " b" but not "b". packageName must be non-null.
     */
    public static boolean isTestPackage(Context context, String packageName) {
        String testPackageList = getConfigValue(context, "testPackageList", "");
        if (TextUtils.isEmpty(testPackageList)) {
            return false;
        }
        String[] packages = testPackageList.split(",");
        for (String pkg : packages) {
            if (packageName.equals(pkg)) {
                return true;
            }
        }
        return false;
    }

    private static String getConfigValue(Context context, String key, String defaultValue) {
        Map<String, String> configMap = ConfigUtils.ConfigLoader.loadSnackBarConfig(context);
        if (configMap != null && configMap.containsKey(key)) {
            return configMap.get(key);
        }
        return defaultValue;
    }

    private static class ConfigLoader {

        static Map<String, String> loadSnackBarConfig(Context context) {
            String config = OnlineConfig.getInstance(context).getString("snackBar", "");
            Map<String, String> configMap = new HashMap<>();
            if (!TextUtils.isEmpty(config)) {
                try {
                    JSONObject jsonObject = new JSONObject(config);
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // optString turns non-string values into text, so {"showTimes":3} yields
                        // "3".
                        String value = jsonObject.optString(key);
                        configMap.put(key, value);
                    }
                } catch (JSONException e) {
                    // On malformed JSON the map stays empty, so every lookup falls back to its
                    // default.
                    Log.e("Config", "parse: JSONException ", e);
                }
            }
            return configMap;
        }
    }
}
