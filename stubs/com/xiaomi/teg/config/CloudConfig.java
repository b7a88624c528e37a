// Stand-in for the vendor cloud config SDK (absent from this repo): namespaced values kept in shared preferences, with change observers.
package com.xiaomi.teg.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CloudConfig {
    public interface ConfigObserver {
        void onChanged();
    }

    private static final String PREFS = "cloud_config";
    private static final List<ConfigObserver> OBSERVERS = new CopyOnWriteArrayList<>();
    private static SharedPreferences sPrefs;

    public static synchronized void init(Context context) {
        if (sPrefs == null) {
            sPrefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }
    }

    public static synchronized String getString(String namespace, String key, String defaultValue) {
        return sPrefs == null ? defaultValue : sPrefs.getString(namespace + "/" + key, defaultValue);
    }

    /** Stores a value, as a config push would, and tells the observers. */
    public static void putString(String namespace, String key, String value) {
        synchronized (CloudConfig.class) {
            if (sPrefs == null) {
                return;
            }
            sPrefs.edit().putString(namespace + "/" + key, value).apply();
        }
        for (ConfigObserver observer : OBSERVERS) {
            observer.onChanged();
        }
    }

    public static void registerObserver(ConfigObserver observer) {
        OBSERVERS.add(observer);
    }
}
