// Stand-in for the quick-app framework's feature response (absent from this repo): a result code and its content.
package org.hapjs.bridge;

import org.hapjs.render.jsruntime.params.JsParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ag {
    /** Success without content. */
    public static final ag a = new ag(0, "success");
    /** Generic error. */
    public static final ag c = new ag(200, "generic error");
    /** The feature has no such action. */
    public static final ag e = new ag(404, "no such action");
    /** Cancelled by the user. */
    public static final ag f = new ag(100, "cancel");

    private final int code;
    private final Object content;

    public ag(Object content) {
        this(0, content);
    }

    public ag(int code, Object content) {
        this.code = code;
        this.content = content;
    }

    /** Builds a response from its JSON form {code, content}. */
    public static ag a(JSONObject json) {
        return new ag(json.optInt("code"), json.opt("content"));
    }

    /** The result code: 0 is success. */
    public int c() {
        return code;
    }

    /** The response as JSON: {code, content}. */
    public JSONObject d() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("content", toJsonValue(content));
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
        return json;
    }

    /** The response as a JS object. */
    public org.hapjs.render.jsruntime.a.g e() {
        return new org.hapjs.render.jsruntime.a.g(d());
    }

    /** The content as given. */
    public Object getContent() {
        return content;
    }

    private static Object toJsonValue(Object value) {
        if (value == null) {
            return JSONObject.NULL;
        } else if (value instanceof JsParams) {
            return ((JsParams) value).toJSONObject();
        } else if (value instanceof org.hapjs.render.jsruntime.a.g) {
            return ((org.hapjs.render.jsruntime.a.g) value).a();
        } else if (value instanceof ag) {
            return ((ag) value).d();
        } else if (value instanceof JSONObject || value instanceof JSONArray || value instanceof String
                || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        return String.valueOf(value);
    }

    @Override
    public String toString() {
        return d().toString();
    }
}
