/*
 * Builds three lists of web-view rules from JSON strings stored in OnlineConfig under
 * webStartNativeAppWhiteList, webSslErrorWhiteList and webHttpErrorWhiteList, and reads the config
 * again on each call. Each list element starts from a d that parseRule builds from the entry's
 * type, content and ignoreCase fields. The scheme list adds a packageName and the HTTP list adds
 * an errorCodes integer array. A missing or empty config string gives an empty list. A JSON error
 * stops parsing but keeps the entries already added, so a bad entry drops itself and every entry
 * after it.
 */
package com.miui.hybrid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.miui.hybrid.config.OnlineConfig;

import java.util.ArrayList;
import java.util.List;

import org.hapjs.bridge.provider.a.a;
import org.hapjs.bridge.provider.a.b;
import org.hapjs.bridge.provider.a.c;
import org.hapjs.bridge.provider.a.d;
import org.hapjs.bridge.provider.a.e;
import org.hapjs.runtime.Runtime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewSettingProvider implements c {

    @Override
    public List<b> a() {
        Context context = Runtime.m().o();
        OnlineConfig config = OnlineConfig.getInstance(context);
        // With the empty-string default, an absent key passes the TextUtils.isEmpty check and
        // gives an empty list instead of a parse error.
        return parseSchemeWhiteList(config.getString("webStartNativeAppWhiteList", ""));
    }

    @Override
    public List<d> b() {
        Context context = Runtime.m().o();
        OnlineConfig config = OnlineConfig.getInstance(context);
        return parseSslErrorWhiteList(config.getString("webSslErrorWhiteList", ""));
    }

    @Override
    public List<a> c() {
        Context context = Runtime.m().o();
        OnlineConfig config = OnlineConfig.getInstance(context);
        return parseHttpErrorWhiteList(config.getString("webHttpErrorWhiteList", ""));
    }

    private List<d> parseSslErrorWhiteList(String str) {
        List<d> whiteList = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONArray jsonArray = new JSONArray(str);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    d rule = parseRule(jsonObject);
                    whiteList.add(rule);
                }
            } catch (JSONException e) {
                Log.e("WebViewSettingProvider", "parseSslErrorWhiteList: ", e);
            }
        }
        return whiteList;
    }

    private List<a> parseHttpErrorWhiteList(String str) {
        List<a> whiteList = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONArray jsonArray = new JSONArray(str);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    d rule = parseRule(jsonObject);
                    // getJSONArray throws when errorCodes is absent or is not an array, which ends
                    // parsing for the whole list. An empty array is accepted and gives an empty
                    // code list. Example:
                    // {"type":1,"content":"x","ignoreCase":true,"errorCodes":[404,500]} becomes
                    // one a holding the codes 404 and 500.
                    JSONArray errorCodeJsonArray = jsonObject.getJSONArray("errorCodes");
                    List<Integer> errorCodes = new ArrayList<>();
                    for (int j = 0; j < errorCodeJsonArray.length(); j++) {
                        int code = errorCodeJsonArray.getInt(j);
                        errorCodes.add(code);
                    }
                    whiteList.add(new a(rule, errorCodes));
                }
            } catch (JSONException e) {
                Log.e("WebViewSettingProvider", "parseHttpErrorWhiteList: ", e);
            }
        }
        return whiteList;
    }

    private List<b> parseSchemeWhiteList(String str) {
        List<b> whiteList = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONArray jsonArray = new JSONArray(str);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    d rule = parseRule(jsonObject);
                    // A missing packageName throws here and ends the parse, in the same way as a
                    // bad rule field.
                    String pn = jsonObject.getString("packageName");
                    whiteList.add(new b(rule, pn));
                }
            } catch (JSONException e) {
                Log.e("WebViewSettingProvider", "parseSchemeWhiteList: ", e);
            }
        }
        return whiteList;
    }

    private d parseRule(JSONObject jsonObject) throws JSONException {
        // The integer type is turned into an e through e.a. A missing key or a value of the wrong
        // type in any of the three fields throws JSONException, which each caller catches.
        e type = e.a(jsonObject.getInt("type"));
        String content = jsonObject.getString("content");
        boolean ignoreCase = jsonObject.getBoolean("ignoreCase");
        return new d(type, content, ignoreCase);
    }

    @Override
    public boolean d() {
        // True only on API level 28 or higher.
        return Build.VERSION.SDK_INT >= 28;
    }
}
