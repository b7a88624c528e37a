// Stand-in for the quick-app framework's settings store (absent from this repo): typed key/value pairs kept in shared preferences.
package org.hapjs.bridge.provider;

import android.content.Context;
import android.content.SharedPreferences;

import org.hapjs.runtime.Runtime;

public class c {
    private static final String PREFS = "hap_settings";
    private static volatile c sInstance;
    private final SharedPreferences mPrefs;

    private c(Context context) {
        mPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static c a() {
        if (sInstance == null) {
            synchronized (c.class) {
                if (sInstance == null) {
                    sInstance = new c(Runtime.m().o());
                }
            }
        }
        return sInstance;
    }

    public String a(String key, String defaultValue) {
        return mPrefs.getString(key, defaultValue);
    }

    public boolean a(String key, boolean defaultValue) {
        return mPrefs.getBoolean(key, defaultValue);
    }

    public int a(String key, int defaultValue) {
        return mPrefs.getInt(key, defaultValue);
    }

    public long a(String key, long defaultValue) {
        return mPrefs.getLong(key, defaultValue);
    }

    public void b(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    public void b(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }

    public void b(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
    }

    public void b(String key, long value) {
        mPrefs.edit().putLong(key, value).apply();
    }
}
