// Stand-in for the quick-app framework's subpackage info (absent from this repo): name and resource of one subpackage, read from and written to JSON.
package org.hapjs.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class o {
    private final String mPackage;
    private final String mName;
    private final String mResource;

    public o(String pkg, String name, String resource) {
        mPackage = pkg;
        mName = name;
        mResource = resource;
    }

    public String a() {
        return mPackage;
    }

    public String b() {
        return mName;
    }

    /** The subpackage's resource root, for example "game/". */
    public String e() {
        return mResource;
    }

    public static List<o> a(String pkg, String json) {
        List<o> result = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return result;
        }
        try {
            return a(pkg, new JSONArray(json));
        } catch (JSONException e) {
            return result;
        }
    }

    public static List<o> a(String pkg, JSONArray array) {
        List<o> result = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    result.add(new o(pkg, item.optString("name"), item.optString("resource")));
                }
            }
        }
        return result;
    }

    public static JSONArray b(List<o> infos) {
        JSONArray array = new JSONArray();
        if (infos != null) {
            for (o info : infos) {
                JSONObject item = new JSONObject();
                try {
                    item.put("name", info.mName);
                    item.put("resource", info.mResource);
                } catch (JSONException e) {
                    // keys are never null
                }
                array.put(item);
            }
        }
        return array;
    }
}
