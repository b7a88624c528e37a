// Stand-in for the quick-app framework's local storage of one app (absent from this repo): its key-value pairs.
package org.hapjs.features.storage.data.a;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class a {
    private final SharedPreferences mStore;

    a(SharedPreferences store) {
        mStore = store;
    }

    /** Every pair. */
    public Map<String, String> a() {
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, ?> entry : mStore.getAll().entrySet()) {
            result.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return result;
    }

    /** Stores a pair; true when written. */
    public boolean a(String key, String value) {
        return mStore.edit().putString(key, value).commit();
    }
}
