// Stand-in for the vendor statistics SDK's event parameters (absent from this repo).
package com.xiaomi.stat;

import org.json.JSONException;
import org.json.JSONObject;

public class MiStatParams {
    private final JSONObject values = new JSONObject();

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    private void put(String key, Object value) {
        try {
            values.put(key, value);
        } catch (JSONException e) {
            // a null key is dropped
        }
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
