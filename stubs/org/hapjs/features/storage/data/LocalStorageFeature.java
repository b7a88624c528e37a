// Stand-in for the quick-app framework's local storage feature (absent from this repo): get, set, delete, clear, key and length over the app's key-value store.
package org.hapjs.features.storage.data;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.hapjs.bridge.FeatureExtension;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.hapjs.features.storage.data.a.f;
import org.json.JSONObject;

public class LocalStorageFeature extends FeatureExtension {
    @Override
    protected ag a(af request) throws Exception {
        SharedPreferences store = f.a().a(request.e());
        JSONObject params = request.c();
        String key = params.optString("key");
        switch (request.a()) {
            case "get":
                return new ag(store.getString(key, params.optString("default", "")));
            case "set":
                store.edit().putString(key, params.optString("value")).commit();
                return new ag(null);
            case "delete":
                store.edit().remove(key).commit();
                return new ag(null);
            case "clear":
                store.edit().clear().commit();
                return new ag(null);
            case "key": {
                List<String> keys = new ArrayList<>(store.getAll().keySet());
                Collections.sort(keys);
                int index = params.optInt("index", -1);
                return index >= 0 && index < keys.size() ? new ag(keys.get(index)) : new ag(202, "index out of range");
            }
            case "length":
                return new ag(store.getAll().size());
            default:
                return ag.e;
        }
    }
}
