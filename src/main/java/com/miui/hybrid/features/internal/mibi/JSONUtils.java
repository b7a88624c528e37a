/*
 * Converts between JSONObject and Bundle one key at a time in both directions. Boolean, Integer,
 * Long, Double and String values keep their types. Any other value is logged as a warning and
 * stored as its String.valueOf text. Mibi uses toBundle for the payment extras it sends and toJson
 * for the result bundles that come back.
 */
package com.miui.hybrid.features.internal.mibi;

import android.os.Bundle;
import android.util.Log;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {

    /**
     * A null input gives null. Nested values are not converted: {"a":{"b":1}} yields a String
     * entry "a" holding {"b":1}, and JSONObject.NULL becomes the string "null". A JSONException
     * ends the loop, so the returned bundle keeps only the keys copied before it.
     */
    public static Bundle toBundle(JSONObject json) {
        if (json == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        Iterator<String> iterator = json.keys();
        try {
            while (iterator.hasNext()) {
                String name = iterator.next();
                Object value = json.get(name);
                if (value instanceof Boolean) {
                    bundle.putBoolean(name, (Boolean) value);
                } else if (value instanceof Integer) {
                    bundle.putInt(name, (Integer) value);
                } else if (value instanceof Long) {
                    bundle.putLong(name, (Long) value);
                } else if (value instanceof Double) {
                    bundle.putDouble(name, (Double) value);
                } else if (value instanceof String) {
                    bundle.putString(name, (String) value);
                } else {
                    Log.w("JSONUtils", "Unsupported value： " + value);
                    bundle.putString(name, String.valueOf(value));
                }
            }
        } catch (JSONException e) {
            Log.e("JSONUtils", "Fail to parse json", e);
        }

        return bundle;
    }

    /**
     * Unlike toBundle, Float is kept numeric here; arrays, nested Bundles and null values fall
     * through to String.valueOf. A null bundle returns null, and a JSONException from put reaches
     * the caller.
     */
    public static JSONObject toJson(Bundle bundle) throws JSONException {
        if (bundle == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Boolean) {
                json.put(key, ((Boolean) value).booleanValue());
            } else if (value instanceof Integer) {
                json.put(key, ((Integer) value).intValue());
            } else if (value instanceof Long) {
                json.put(key, ((Long) value).longValue());
            } else if (value instanceof Float) {
                json.put(key, ((Float) value).floatValue());
            } else if (value instanceof Double) {
                json.put(key, ((Double) value).doubleValue());
            } else if (value instanceof String) {
                json.put(key, value);
            } else {
                Log.w("JSONUtils", "Unsupported value： " + value);
                json.put(key, String.valueOf(value));
            }
        }
        return json;
    }
}
