/*
 * Wraps a base app-info object of type b and forwards most getters to it unchanged, adding the
 * manifest's type, proxyUrl and orientation fields. Instances come from fromJson, either directly
 * or through fromFile, or through fromAppPath, which reaches it by way of fromUri. The file and
 * URI loaders log read or JSON failures and return null instead of throwing. When isGame holds,
 * q() is masked to null and a(feature) reports true for every feature.
 */
package com.miui.hybrid.appinfo2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.hapjs.common.utils.i;
import org.hapjs.model.b;
import org.hapjs.model.d;
import org.hapjs.model.e;
import org.hapjs.model.f;
import org.hapjs.model.m;
import org.hapjs.model.o;
import org.json.JSONException;
import org.json.JSONObject;

public class GameAppInfo extends b {

    private b baseInfo;
    private String type;
    private String proxyUrl;
    private String orientation;
    /**
     * Defaults to 1, but fromJson always overwrites it with parseOrientation's result, so only a
     * directly constructed instance keeps this default.
     */
    private int orientationCode = 1;

    public GameAppInfo(b baseInfo) {
        this.baseInfo = baseInfo;
    }

    public b getBaseInfo() {
        return baseInfo;
    }

    @Override
    public String b() {
        return baseInfo.b();
    }

    @Override
    public String c() {
        return baseInfo.c();
    }

    @Override
    public String d() {
        return baseInfo.d();
    }

    @Override
    public String e() {
        return baseInfo.e();
    }

    @Override
    public int f() {
        return baseInfo.f();
    }

    @Override
    public int g() {
        return baseInfo.g();
    }

    @Override
    public String h() {
        return baseInfo.h();
    }

    public int getOrientationCode() {
        return orientationCode;
    }

    public String getType() {
        return type;
    }

    public boolean isGame() {
        // True when type is exactly "game" or when the wrapped info's p() is null. A manifest
        // without a type gets an empty string from optString, so the result then depends on p()
        // alone.
        return "game".equals(type) || p() == null;
    }

    public String getProxyUrl() {
        return proxyUrl;
    }

    public boolean hasProxyUrl() {
        // optString yields an empty string for a missing key, so a manifest without proxyUrl
        // reports false here.
        return !TextUtils.isEmpty(proxyUrl);
    }

    @Override
    public List<f> n() {
        return baseInfo.n();
    }

    @Override
    public d o() {
        return baseInfo.o();
    }

    @Override
    public m p() {
        return baseInfo.p();
    }

    @Override
    public e q() {
        // Games get null here whatever the base info holds.
        if (isGame() ) {
            return null;
        } else {
            return baseInfo.q();
        }
    }

    @Override
    public boolean a(String feature) {
        // For a game every feature counts as available; only non-games ask the base info.
        if (isGame()) {
            return true;
        }
        return baseInfo.a(feature);
    }

    @Override
    public List<o> r() {
        return baseInfo.r();
    }

    @Override
    public List<String> s() {
        return baseInfo.s();
    }

    @Override
    public String t() {
        return baseInfo.t();
    }

    public static GameAppInfo fromFile(File file) {
        try {
            // Any IOException or JSONException is logged as an error and becomes a null return, so
            // callers must null-check.
            String json = i.b(file.getPath());
            return fromJson(new JSONObject(json));
        } catch (IOException | JSONException e) {
            Log.e("GameAppInfo", "app info parse File fail. file path: " + file.getPath(), e);
        }
        return null;
    }

    public static GameAppInfo fromAppPath(Context context, String appPath) {
        // The manifest.json entry for appPath is resolved to a Uri and passed to fromUri, which
        // returns null for a null Uri.
        Uri uri = org.hapjs.runtime.a.e.a(context, appPath).a("manifest.json");
        return fromUri(context, uri);
    }

    private static GameAppInfo fromUri(Context context, Uri uri) {
        if (uri != null) {
            try {
                ContentResolver resolver = context.getContentResolver();
                // The stream content is turned into one JSON string; read or parse failures are
                // logged as warnings and give null.
                InputStream is = resolver.openInputStream(uri);
                String json = i.a(is, true);
                return fromJson(new JSONObject(json));
            } catch (IOException | JSONException e) {
                Log.w("GameAppInfo", "app info parse uri fail. uri: " + uri.toString(), e);
            }
        }
        return null;
    }

    public static GameAppInfo fromJson(JSONObject json) {
        // The base info is built from the same JSON first. The extra keys use optString, so
        // missing keys become empty strings, not null. For example,
        // {"type":"game","orientation":"landscape"} gives type "game", proxyUrl "" and
        // orientationCode 0.
        GameAppInfo appInfo = new GameAppInfo(b.b(json));
        appInfo.type = json.optString("type");
        appInfo.proxyUrl = json.optString("proxyUrl");
        appInfo.orientation = json.optString("orientation");
        appInfo.orientationCode = parseOrientation(appInfo.orientation);
        return appInfo;
    }

    private static int parseOrientation(String orientation) {
        // Only the exact, case-sensitive "landscape" maps to 0; "Landscape", "portrait" or an
        // empty string all map to 1.
        if ("landscape".equals(orientation)) {
            return 0;
        }
        return 1;
    }
}
