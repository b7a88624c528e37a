/*
 * Resolves a game's gameId and devAppId from its package name by posting the name as a form to
 * AdConfig.webGameDetailUrl with the shared OkHttp client. Successful answers are cached per
 * package in two static maps. A cache hit invokes the callback at once on the calling thread,
 * while a miss enqueues the request and invokes the callback later from OkHttp's callback thread.
 * Failures are not cached, so the next call for that package requests again.
 */
package com.miui.hybrid.game.ad.sdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import com.miui.hybrid.game.ad.sdk.config.AdConfig;
import com.miui.hybrid.game.ad.sdk.request.HttpClientHolder;

public class GameIdUtil {
    /**
     * Both maps are keyed by package name and written together under the class lock, and devAppIds
     * doubles as the cache-presence check.
     */
    public static HashMap<String, String> devAppIds = new HashMap<>();
    public static HashMap<String, String> gameIds = new HashMap<>();

    /**
     * onSuccess must be implemented; onError is optional and does nothing by default.
     */
    public abstract static class GameIdCallback {
        public abstract void onSuccess(String gameId, String devAppId);

        public void onError(String packageName, String errorMsg) {}
    }

    public static void loadGameIds(Context context, String packageName, final GameIdCallback callback) {
        String cachedDevAppId;
        String cachedGameId;
        synchronized (GameIdUtil.class) {
            cachedDevAppId = devAppIds.get(packageName);
            cachedGameId = gameIds.get(packageName);
        }
        // Only devAppId is checked, which suffices because a successful response stores both
        // values together.
        if (cachedDevAppId != null) {
            callback.onSuccess(cachedGameId, cachedDevAppId);
            return;
        }

        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        formBodyBuilder.add("packageName", packageName);

        Request request = new Request.Builder()
                .url(AdConfig.webGameDetailUrl)
                .method("POST", formBodyBuilder.build())
                .build();

        OkHttpClient okHttpClient = HttpClientHolder.getInstance().getClient(context);
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String msg = "Load ad error:" + ((e == null) ? "" : e.toString());
                if (AdConfig.debug) Log.e("GameIdUtil", msg);
                callback.onError(packageName, msg);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String res = response.body().string();
                    if (AdConfig.debug) {
                        Log.i("GameIdUtil", "response:" + res);
                    }
                    JSONObject jsonObject = new JSONObject(res);
                    // getString throws if data, gameInfo or the field is absent, which lands in
                    // the catch below and becomes an onError call.
                    String devAppId = jsonObject.getJSONObject("data").getJSONObject("gameInfo").getString("devAppId");
                    String gameId = jsonObject.getJSONObject("data").getJSONObject("gameInfo").getString("gameId");
                    // Empty ids are rejected and not cached, so a later call for the same package
                    // retries the request.
                    if (TextUtils.isEmpty(devAppId) || TextUtils.isEmpty(gameId)) {
                        callback.onError(packageName, "Load ad id error!");
                        return;
                    }
                    synchronized (GameIdUtil.class) {
                        gameIds.put(packageName, gameId);
                        devAppIds.put(packageName, devAppId);
                    }
                    callback.onSuccess(gameId, devAppId);
                } catch (Exception e) {
                    String msg = "Load ad error:" + e.toString();
                    if (AdConfig.debug) Log.e("GameIdUtil", msg);
                    callback.onError(packageName, msg);
                }
            }
        });
    }
}
