// Stand-in for the quick-app framework's JS object builder (absent from this repo): a JSON-backed object that pages read as a plain JS object.
package org.hapjs.render.jsruntime.a;

import org.json.JSONException;
import org.json.JSONObject;

public class g implements l {
    private final JSONObject json;

    public g() {
        this(new JSONObject());
    }

    public g(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    @Override
    public boolean p(String key) {
        return json.has(key) && !json.isNull(key);
    }

    @Override
    public String f(String key) throws j {
        try {
            return json.getString(key);
        } catch (JSONException e) {
            throw new j(e.getMessage());
        }
    }

    @Override
    public int b(String key) throws j {
        try {
            return json.getInt(key);
        } catch (JSONException e) {
            throw new j(e.getMessage());
        }
    }

    @Override
    public boolean d(String key) throws j {
        try {
            return json.getBoolean(key);
        } catch (JSONException e) {
            throw new j(e.getMessage());
        }
    }

    @Override
    public String g(String key) {
        return json.optString(key);
    }

    @Override
    public boolean a(String key, boolean defaultValue) {
        return json.optBoolean(key, defaultValue);
    }

    @Override
    public g b(String key, String value) {
        return a(key, value);
    }

    /** Puts any value; nested objects of this type are stored as their JSON. */
    public g a(String key, Object value) {
        try {
            json.put(key, value instanceof g ? ((g) value).a() : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    /** The object as JSON. */
    public JSONObject a() {
        return json;
    }

    /** The object as the value handed to a page. */
    public JSONObject b() {
        return json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
