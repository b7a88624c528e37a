/*
 * Turns the "floatBar" entry of OnlineConfig into a flat map of strings. It reads only the stored
 * configuration; loading does not contact the server.
 */
package com.miui.hybrid.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FloatBarConfig {
    private Map<String, String> values;

    private FloatBarConfig(Map<String, String> values) {
        this.values = values;
    }

    public static FloatBarConfig load(Context context) {
        String data =
                OnlineConfig.getInstance(context).getString("floatBar", "");
        return parse(data);
    }

    private static FloatBarConfig parse(String data) {
        Map<String, String> values = new HashMap<String, String>();
        // Missing or empty text yields an empty map, and unparsable text is logged and gives an
        // empty map too.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // optString gives the string form of each top-level value, so a nested object
                    // or array is kept as its JSON text.
                    values.put(key, json.optString(key));
                }
            } catch (JSONException e) {
                Log.e("FloatBarOLConfig", "parse: JSONException", e);
            }
        }
        return new FloatBarConfig(values);
    }

    public Map<String, String> getValues() {
        // Returns the internal map itself, so changes made by the caller are seen by this
        // instance.
        return values;
    }
}
