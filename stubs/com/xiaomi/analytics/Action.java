// Stand-in for the vendor analytics SDK's action base (absent from this repo): collects parameters as JSON.
package com.xiaomi.analytics;

import org.json.JSONException;
import org.json.JSONObject;

public class Action {
    private final JSONObject content = new JSONObject();

    public Action addParam(String key, String value) {
        return put(key, value);
    }

    public Action addParam(String key, int value) {
        return put(key, value);
    }

    public Action addParam(String key, long value) {
        return put(key, value);
    }

    public Action addParam(String key, JSONObject value) {
        return put(key, value);
    }

    Action put(String key, Object value) {
        try {
            content.put(key, value);
        } catch (JSONException e) {
            // a null key is dropped
        }
        return this;
    }

    JSONObject getContent() {
        return content;
    }
}
