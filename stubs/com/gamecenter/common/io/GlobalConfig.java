// Stand-in for the game center common library's key-value config (absent from this repo): kept in SharedPreferences.
package com.gamecenter.common.io;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class GlobalConfig {
    private static GlobalConfig instance;

    private final SharedPreferences preferences;
    private final Map<String, String> values = new HashMap<>();
    private String ignorePrefix;

    private GlobalConfig(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The name picks the preferences file; the other arguments have no effect here. */
    public static synchronized void init(Context context, String name, String tag, int version, String key) {
        if (instance == null) {
            instance = new GlobalConfig(context.getSharedPreferences(name, Context.MODE_PRIVATE));
        }
    }

    public static GlobalConfig getInstance() {
        return instance;
    }

    public synchronized void loadConfig() {
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /** Keys with this prefix live in memory only and are never saved. */
    public void setIgnorePrefix(String prefix) {
        ignorePrefix = prefix;
    }

    public synchronized String Get(String key) {
        return values.containsKey(key) ? values.get(key) : preferences.getString(key, null);
    }

    public synchronized void Set(String key, String value) {
        values.put(key, value);
    }

    public void Set(String key, boolean value) {
        Set(key, String.valueOf(value));
    }

    public boolean getBoolean(String key, boolean def) {
        String value = Get(key);
        return value == null ? def : Boolean.parseBoolean(value);
    }

    public synchronized void SaveNow() {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (ignorePrefix == null || !entry.getKey().startsWith(ignorePrefix)) {
                editor.putString(entry.getKey(), entry.getValue());
            }
        }
        editor.commit();
    }
}
