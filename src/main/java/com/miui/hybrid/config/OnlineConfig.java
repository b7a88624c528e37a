/*
 * Singleton online configuration that polls the power-switch endpoint at most once a day. Its
 * store keeps values under an "online_config:" prefix through org.hapjs.bridge.provider.c, except
 * keys with the accessory prefix, which are written to Settings.Secure.
 */
package com.miui.hybrid.config;

import android.content.Context;
import android.provider.Settings;

import java.util.HashMap;

public class OnlineConfig extends AbstractOLConfig {
    /**
     * 1000 × 60 × 60 × 24 = 86,400,000 ms, one day.
     */
    private static final long FETCH_INTERVAL = 1000L * 60 * 60 * 24;
    private static volatile OnlineConfig instance;

    public static OnlineConfig getInstance(Context context) {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads, and only the first caller's context is used.
        if (instance == null) {
            synchronized (OnlineConfig.class) {
                if (instance == null) {
                    instance = new OnlineConfig(context);
                }
            }
        }
        return instance;
    }

    private OnlineConfig(Context context) {
        super(context, FETCH_INTERVAL, ApiUrls.powerSwitchUrl);
    }

    @Override
    protected ConfigStore createStore(final Context context) {
        return new ConfigStore() {

            @Override
            public String getValue(String key, String defaultVal) {
                // Reads always use the prefixed key; Settings.Secure is not consulted here.
                return org.hapjs.bridge.provider.c.a().a("online_config:" + key, defaultVal);
            }

            @Override
            public void putValue(String key, String value) {
                // Accessory keys are written under their raw name, without the prefix.
                if (key.startsWith("com.miui.hybrid.accessory.")) {
                    Settings.Secure.putString(context.getContentResolver(), key, value);
                } else {
                    org.hapjs.bridge.provider.c.a().b("online_config:" + key, value);
                }
            }

            @Override
            public void putAll(HashMap<String, String> values) {
                // A failed or empty fetch passes null, which is ignored.
                if (values == null) {
                    return;
                }
                for (String key : values.keySet()) {
                    putValue(key, values.get(key));
                }
            }
        };
    }
}
