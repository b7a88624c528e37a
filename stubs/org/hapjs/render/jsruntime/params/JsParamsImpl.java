// Stand-in for the quick-app framework's request parameters (absent from this repo): JsParams over a JSON object.
package org.hapjs.render.jsruntime.params;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsParamsImpl implements JsParams {
    private final JSONObject json;

    public JsParamsImpl() {
        this(new JSONObject());
    }

    public JsParamsImpl(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    @Override
    public String getString(String key) throws ParamException {
        if (json.isNull(key)) {
            throw new ParamException(key + " not defined");
        }
        return json.optString(key);
    }

    @Override
    public JSONArray getArray(String key) throws ParamException {
        JSONArray array = json.optJSONArray(key);
        if (array == null) {
            throw new ParamException(key + " is not an array");
        }
        return array;
    }

    @Override
    public JsParams optObject(String key) {
        JSONObject object = json.optJSONObject(key);
        return object == null ? null : new JsParamsImpl(object);
    }

    @Override
    public String optString(String key) {
        return json.optString(key);
    }

    @Override
    public String optString(String key, String defaultValue) {
        return json.optString(key, defaultValue);
    }

    @Override
    public Object opt(String key) {
        return json.opt(key);
    }

    @Override
    public void put(String key, Object value) {
        try {
            json.put(key, value instanceof JsParams ? ((JsParams) value).toJSONObject() : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void putObject(String key, JsParams value) {
        put(key, value);
    }

    @Override
    public JSONObject toJSONObject() {
        return json;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
