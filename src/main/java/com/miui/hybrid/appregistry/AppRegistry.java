/*
 * Looks up and caches a per-package id and key pair. One lazily created instance first fills an
 * in-memory map from a private preferences file. getAppInfo answers from that map; on a miss it
 * posts the package name to a configured URL and parses the JSON reply. A successful result is
 * written back to both the map and the preferences file as "id-key", so it is reloaded on the next
 * process start.
 */
package com.miui.hybrid.appregistry;

import android.content.Context;
import android.content.SharedPreferences;

import com.miui.hybrid.config.ApiUrls;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.hapjs.common.net.e;
import org.json.JSONException;
import org.json.JSONObject;

public class AppRegistry {

    private final Context context;
    private final OkHttpClient okHttpClient;
    private final String registerUrl;

    /**
     * Keyed by package name and holding only successful lookups, so a failed fetch is retried on
     * every later call for that package.
     */
    private Map<String, AppRegInfo> appInfoCache;

    private AppRegistry(Context context) {
        this.context = context.getApplicationContext();
        this.okHttpClient = e.a().b();
        this.registerUrl = ApiUrls.appKeyQueryUrl;
        this.appInfoCache = new ConcurrentHashMap<>();

        // Runs synchronously in the constructor, so entries saved in earlier runs are in the map
        // before getInstance first returns.
        loadAppInfos();
    }

    public static AppRegistry getInstance() {
        return Holder.INSTANCE;
    }

    public AppRegInfo getAppInfo(String appPackage) {
        if (appInfoCache.containsKey(appPackage)) {
            return appInfoCache.get(appPackage);
        }

        AppRegInfo info = fetchAppInfo(appPackage);
        if (info != null) {
            appInfoCache.put(appPackage, info);
            saveAppInfo(info);
        }
        return info;
    }

    /**
     * Runs a blocking network call on the calling thread. Returns null on an unsuccessful HTTP
     * status, an I/O error or a reply that parseAppInfo rejects. The reply carries no package
     * name, so it is copied in here.
     */
    private AppRegInfo fetchAppInfo(String appPackage) {
        FormBody requestBody = new FormBody.Builder()
                .add("package_name", appPackage)
                .build();

        Request request = new Request.Builder().url(registerUrl).post(requestBody).build();
        try {
            Response response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                String result = response.body().string();
                AppRegInfo info = parseAppInfo(result);
                if (info != null){
                    info.setAppPackage(appPackage);
                    return info;
                }
            } else {
                response.body().close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Accepts only a reply whose code is 0 and whose data object has string appId and appKey, for
     * example {"code":0,"data":{"appId":"a","appKey":"b"}}. Any other code, or a missing field
     * caught as JSONException, yields null.
     */
    private AppRegInfo parseAppInfo(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.getInt("code");
            if (code == 0) {
                JSONObject data = jsonObject.getJSONObject("data");
                String appId = data.getString("appId");
                String appKey = data.getString("appKey");

                AppRegInfo appRegInfo = new AppRegInfo();
                appRegInfo.setAppId(appId);
                appRegInfo.setAppKey(appKey);

                return appRegInfo;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void saveAppInfo(AppRegInfo appRegInfo) {
        SharedPreferences sp = context.getSharedPreferences("push_app_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(appRegInfo.getAppPackage(), appRegInfo.getAppId() + "-" + appRegInfo.getAppKey());
        editor.apply();
    }

    private void loadAppInfos() {
        SharedPreferences sp = context.getSharedPreferences("push_app_info", Context.MODE_PRIVATE);
        Map<String, ?> all = sp.getAll();
        if (all != null){
            for (Map.Entry<String, ?> entry : all.entrySet()) {
                String value = (String) entry.getValue();
                // Limit 2 splits at the first hyphen only, so a stored "12-ab-cd" loads as id "12"
                // and key "ab-cd".
                String[] appInfos = value.split("-", 2);
                AppRegInfo appRegInfo = new AppRegInfo();
                appRegInfo.setAppPackage(entry.getKey());
                appRegInfo.setAppId(appInfos[0]);
                appRegInfo.setAppKey(appInfos[1]);

                appInfoCache.put(entry.getKey(), appRegInfo);
            }
        }
    }

    /**
     * Holder idiom: the instance is built the first time getInstance touches this class, and class
     * initialization guarantees it is constructed once.
     */
    private static class Holder {
        static final AppRegistry INSTANCE = new AppRegistry(org.hapjs.runtime.Runtime.m().o());
    }

}
