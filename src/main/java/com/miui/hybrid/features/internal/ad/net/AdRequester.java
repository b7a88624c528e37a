/*
 * Fetches an ad from a server and then its media files. requestAd posts the JSON from the
 * subclass's buildRequestJson to getRequestUrl, turns the reply's data object into an AdResponse
 * through parseResponse, and reports success or an error code through AdCallback. load chains that
 * with handleAdResponse, which takes an asset list from the callback or builds one from the first
 * ad entry. Each asset is then handed to AdDownloadManager. Subclasses supply the URL, the request
 * body and the reply parsing.
 */
package com.miui.hybrid.features.internal.ad.net;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.miui.hybrid.features.internal.ad.AdRequest;
import com.miui.hybrid.features.internal.ad.assets.model.AdAssets;
import com.miui.hybrid.features.internal.ad.action.Action;
import com.miui.hybrid.features.internal.ad.data.AdResponse;
import com.miui.hybrid.features.internal.ad.track.AdTracker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdRequester {
    private static final String TAG = "AdRequest";

    protected AdTracker trackInfo;
    protected Action actionInfo;

    /**
     * The callback's onSuccess fires before assets are resolved. An asset list that fails to parse
     * therefore leads to onError(1000, -1, ...) after success has already been reported.
     */
    public void load(@NonNull final Context context, @NonNull final AdRequest adRequest, @NonNull final NoOpCallback callback) {
        requestAd(context, adRequest, new AdCallback() {
            @Override
            public void onSuccess(AdResponse adResponse) {
                callback.onSuccess(adResponse);
                try {
                    handleAdResponse(context, adResponse, callback);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(1000, -1, "Error ad info, can't parse ad!");
                }
            }

            @Override
            public void onError(int code, int status, String msg) {
                callback.onError(code, status, msg);
            }
        });
    }

    /**
     * Errors use fixed codes: 1003 when the body cannot be built, and 1000 for network, I/O or
     * parse failures. Otherwise the server's own code, status and message are passed on.
     */
    public void requestAd(@NonNull Context context, @NonNull AdRequest adRequest, @NonNull final AdCallback callback) {
        String requestJson;
        try {
            requestJson = buildRequestJson(context, adRequest);
        } catch (RequestException e) {
            Log.i(TAG, "build request error:" + e.message);
            callback.onError(1003, 0, e.message);
            return;
        }

        String url = getRequestUrl();
        Request request = new Request.Builder().url(url).method("POST",
                RequestBody.create(MediaType.parse("application/json"), requestJson)).build();
        org.hapjs.common.net.e.a().b().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "Load ad error:" + (e != null ? e.toString() : ""));
                callback.onError(1000, 0, "Load ad error!");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any HTTP reply is parsed as JSON; a body that is not JSON, or lacks a data
                // object, reports 1000 through the JSONException branch.
                try {
                    String resStr = response.body().string();
                    JSONObject adRes = new JSONObject(resStr);
                    JSONObject data = adRes.getJSONObject("data");
                    AdResponse adResponse = parseResponse(data);
                    Log.i(TAG, "ad response: id: " + adResponse.getAdField("id"));
                    if (isInvalidResponse(adResponse)) {
                        callback.onError(adResponse.getCode(), adResponse.getStatus(), adResponse.getMsg());
                        return;
                    }
                    callback.onSuccess(adResponse);
                } catch (JSONException e) {
                    Log.i(TAG, "Error ad info");
                    callback.onError(1000, 0, "Error ad info!");
                } catch (IOException e) {
                    Log.e(TAG, "Load ad error:" + e.toString());
                    callback.onError(1000, 0, "Load ad error!");
                }
            }
        });
    }

    /**
     * A reply is invalid when code is non-zero or adInfos is missing or empty; for example, code 0
     * with adInfos [] reports onError(0, status, msg).
     */
    protected boolean isInvalidResponse(@NonNull AdResponse adResponse) {
        return adResponse.getCode() != 0 || adResponse.isAdInfosEmpty();
    }

    /**
     * Download ad assets
     *
     * @param context  context
     * @param resource assets to download
     * @param callback download callback
     */
    public void downloadAssets(@NonNull Context context, List<AdAssets> resource, @NonNull AssetCallback callback) {
        // Each asset is queued separately and gets its own completion call. On success its url is
        // overwritten with the local file Uri before onAssetDownloaded. onDownloadFailed takes no
        // argument, so the caller cannot tell which asset failed. Assets with the same url share
        // one download through AdDownloadManager.
        for (final AdAssets asset : resource) {
            Log.i(TAG, "download assets:" + asset.url);
            AdDownloadManager.getInstance().enqueueDownload(context, Uri.parse(asset.url), new AdDownloadManager.DownloadCallback() {
                @Override
                public void onDownloadComplete(Uri sourceUri, Uri localUri) {
                    if (localUri == null) {
                        Log.i(TAG, "onDownloadFail: fileUri is null");
                        callback.onDownloadFailed();
                        return;
                    }
                    Log.i(TAG, "onDownloadComplete:" + localUri);
                    asset.url = localUri.toString();
                    callback.onAssetDownloaded(asset);
                }
            });
        }
    }

    /**
     * A non-null list from resolveAssets replaces the default list, even when empty. An empty list
     * starts no downloads and triggers no asset callbacks.
     */
    public void handleAdResponse(Context context, AdResponse response, AssetCallback callback) throws JSONException {
        List<AdAssets> resource = callback.resolveAssets(response);
        if (resource == null) {
            resource = buildAssetList(response);
        }
        downloadAssets(context, resource, callback);
    }

    /**
     * Reads assets from the first ad entry, skipping materialType 3, then adds iconUrl as
     * materialType 1. For example, assets of types 1, 3 and 2 plus an icon give three entries. A
     * missing assets key contributes nothing, but an entry without materialType or url throws
     * JSONException.
     */
    private List<AdAssets> buildAssetList(AdResponse response) throws JSONException {
        List<AdAssets> resource = new ArrayList<>();
        JSONArray assetsArray = (JSONArray) response.getAdField("assets");
        if (assetsArray != null) {
            for (int i = 0; i < assetsArray.length(); i++) {
                JSONObject assetsObj = assetsArray.getJSONObject(i);
                int materialType = assetsObj.getInt("materialType");
                if (materialType != 3) {
                    AdAssets assets = new AdAssets();
                    assets.name = "assets";
                    assets.url = assetsObj.getString("url");
                    assets.materialType = materialType;
                    resource.add(assets);
                }
            }
        }
        String iconUrl = (String) response.getAdField("iconUrl");
        if (!TextUtils.isEmpty(iconUrl)) {
            AdAssets assets = new AdAssets();
            assets.name = "iconUrl";
            assets.url = iconUrl;
            assets.materialType = 1;
            resource.add(assets);
        }
        return resource;
    }

    // -----------------------Methods to be overridden.-----------------------------

    protected abstract AdResponse parseResponse(JSONObject data) throws JSONException;

    /**
     * @return Request URL
     */
    protected abstract String getRequestUrl();

    /**
     * Throwing RequestException here makes requestAd report error 1003 with the exception's
     * message field.
     */
    protected abstract String buildRequestJson(@NonNull Context context, @NonNull AdRequest adRequest) throws RequestException;

    // --------------------------------public interfaces---------------------------------

    public interface AdCallback {
        void onSuccess(@NonNull AdResponse adResponse);

        void onError(int errorCode, int status, String msg);
    }

    public interface AssetCallback {
        List<AdAssets> resolveAssets(@NonNull AdResponse adResponse);

        void onAssetDownloaded(@NonNull AdAssets asset);

        void onDownloadFailed();
    }

    /**
     * Carries its text in the public message field, which requestAd reads instead of getMessage.
     * As a non-static inner class, it is created through an AdRequester instance.
     */
    public class RequestException extends Exception {
        public String message;
    }

    /**
     * Every method has an empty body, and resolveAssets returns null so that handleAdResponse
     * falls back to the default asset list. load takes this type, so callers override only the
     * methods they need.
     */
    public static class NoOpCallback implements AssetCallback, AdCallback {

        @Override
        public List<AdAssets> resolveAssets(@NonNull AdResponse adResponse) {
            return null;
        }

        @Override
        public void onAssetDownloaded(@NonNull AdAssets asset) {
        }

        @Override
        public void onDownloadFailed() {
        }

        @Override
        public void onSuccess(@NonNull AdResponse adResponse) {
        }

        @Override
        public void onError(int errorCode, int status, String msg) {
        }
    }
}
