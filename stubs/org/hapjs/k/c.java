// Stand-in for the quick-app framework's launch source ("analytics params", absent from this repo): package, type, internal and extra maps, entry, as JSON.
package org.hapjs.k;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class c {
    private static final String KEY_PACKAGE = "packageName";
    private static final String KEY_TYPE = "type";
    private static final String KEY_EXTRA = "extra";
    private static final String KEY_INTERNAL = "internal";
    private static final String KEY_ENTRY = "entry";

    private static c sCurrent;

    private String mPackageName;
    private String mType;
    private final Map<String, String> mInternal = new HashMap<>();
    private final Map<String, String> mExtra = new HashMap<>();
    private c mEntry;

    /** The source of the app that runs in this process, or null. */
    public static synchronized c a() {
        return sCurrent;
    }

    static synchronized void setCurrent(c current) {
        sCurrent = current;
    }

    /** The current source as JSON text, or null. */
    public static synchronized String b() {
        return sCurrent == null ? null : sCurrent.j().toString();
    }

    /** Parses JSON text; null when empty or malformed. */
    public static c d(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return a(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    private static c a(JSONObject json) {
        c source = new c();
        source.mPackageName = json.optString(KEY_PACKAGE, null);
        source.mType = json.optString(KEY_TYPE, null);
        readMap(json.optJSONObject(KEY_INTERNAL), source.mInternal);
        readMap(json.optJSONObject(KEY_EXTRA), source.mExtra);
        JSONObject entry = json.optJSONObject(KEY_ENTRY);
        if (entry != null) {
            source.mEntry = a(entry);
        }
        return source;
    }

    private static void readMap(JSONObject json, Map<String, String> into) {
        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                into.put(key, json.optString(key));
            }
        }
    }

    public c a(String packageName) {
        mPackageName = packageName;
        return this;
    }

    public c c(String type) {
        mType = type;
        return this;
    }

    /** Sets the source type (the same as c(String)). */
    public c b(String type) {
        return c(type);
    }

    public c a(String key, String value) {
        mInternal.put(key, value);
        return this;
    }

    public c b(String key, String value) {
        mExtra.put(key, value);
        return this;
    }

    public c a(c entry) {
        mEntry = entry;
        return this;
    }

    public String c() {
        return mPackageName;
    }

    public String d() {
        return mType;
    }

    /** The source type (the same as d()). */
    public String f() {
        return mType;
    }

    public Map<String, String> g() {
        return mInternal;
    }

    public Map<String, String> h() {
        return mExtra;
    }

    /** The entry source: the one that started the chain, or this source itself. */
    public c i() {
        return mEntry != null ? mEntry : this;
    }

    public JSONObject j() {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_PACKAGE, mPackageName);
            json.put(KEY_TYPE, mType);
            json.put(KEY_INTERNAL, new JSONObject(mInternal));
            json.put(KEY_EXTRA, new JSONObject(mExtra));
            if (mEntry != null) {
                json.put(KEY_ENTRY, mEntry.j());
            }
        } catch (JSONException e) {
            // keys are never null
        }
        return json;
    }

    @Override
    public String toString() {
        return j().toString();
    }
}
