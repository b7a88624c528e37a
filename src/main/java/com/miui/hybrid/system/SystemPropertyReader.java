package com.miui.hybrid.system;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * Reads system properties through the hidden android.os.SystemProperties API.
 */
public class SystemPropertyReader {
    private static final String TAG = "SystemPropertyReader";

    /**
     * Returns def when the property is unset or cannot be read.
     */
    public static String get(String key, String def) {
        try {
            Method method = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class);
            return (String) method.invoke(null, key, def);
        } catch (Exception e) {
            Log.e(TAG, "Fail to read property " + key, e);
            return def;
        }
    }
}
