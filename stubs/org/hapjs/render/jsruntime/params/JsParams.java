// Stand-in for the quick-app framework's request parameters (absent from this repo): the fields of the JS object a feature call carries.
package org.hapjs.render.jsruntime.params;

import org.json.JSONArray;
import org.json.JSONObject;

public interface JsParams {
    String getString(String key) throws ParamException;

    JSONArray getArray(String key) throws ParamException;

    JsParams optObject(String key);

    String optString(String key);

    String optString(String key, String defaultValue);

    Object opt(String key);

    void put(String key, Object value);

    void putObject(String key, JsParams value);

    JSONObject toJSONObject();
}
