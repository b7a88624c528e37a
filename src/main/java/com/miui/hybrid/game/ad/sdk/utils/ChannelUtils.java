/*
 * Parses the runtime.source system property as JSON and searches it depth-first for the first
 * channelId key. If that value starts with meng_ it is returned; otherwise a fixed default channel
 * id is returned. findStringByKey carries out the recursive search over nested objects and arrays.
 */
package com.miui.hybrid.game.ad.sdk.utils;

import android.util.Log;

import com.miui.hybrid.game.ad.sdk.config.AdConfig;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelUtils {
    public static String getChannelId() {
        String source = System.getProperty("runtime.source");
        if (AdConfig.debug) {
            Log.i("ChannelUtil", "PROP_SOURCE:" + source);
        }

        // A missing or unparsable property makes parsing throw, and the broad catch sends that
        // case to the default. A channelId without the meng_ prefix also ends at the default.
        try {
            JSONObject sourceJson = new JSONObject(source);
            String channelId = findStringByKey("channelId", sourceJson);
            if (channelId != null && channelId.startsWith("meng_")) {
                return channelId;
            }
        } catch (Exception ignore) {
        }

        // 读取失败返回一个默认值
        return "meng_1438_10_android";
    }

    /**
     * Depth-first search. In an object, a key equal to the target returns its value through
     * optString, which turns a non-string value into text. Other keys are searched recursively in
     * iteration order, and array elements in index order. For example, {"a":{"channelId":"x"}}
     * returns "x" through key a. It returns null when nothing matches or when json is neither an
     * object nor an array.
     */
    private static String findStringByKey(String key, Object json) {
        if (json instanceof JSONObject) {
            JSONObject baseJson = (JSONObject) json;
            Iterator<String> iterator = baseJson.keys();
            while (iterator.hasNext()) {
                String jsonKey = iterator.next();
                if (jsonKey.equals(key)) {
                    return baseJson.optString(jsonKey);
                } else {
                    try {
                        String result = findStringByKey(key, ((JSONObject) json).get(jsonKey));
                        if (result != null) {
                            return result;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (json instanceof JSONArray) {
            JSONArray baseJson = (JSONArray) json;
            for (int i = 0; i < baseJson.length(); i++) {
                try {
                    String result = findStringByKey(key, baseJson.get(i));
                    if (result != null) {
                        return result;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
