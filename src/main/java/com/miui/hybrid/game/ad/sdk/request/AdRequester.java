/*
 * Fetches one ad with an asynchronous HTTP POST, turns the response into AdData and then downloads
 * the ad's media files. Subclasses supply the request body, URL and JSON parser, while this class
 * owns the network call, the accept-or-reject check and the asset step. load chains the two
 * phases: request reports the parsed ad, and handleAd then picks the asset list and starts one
 * download per entry. Every call goes through the shared OkHttpClient from HttpClientHolder, so
 * results arrive on OkHttp's callback threads rather than the caller's.
 */
package com.miui.hybrid.game.ad.sdk.request;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.miui.hybrid.game.ad.sdk.action.BaseAction;
import com.miui.hybrid.game.ad.sdk.config.AdLinks.LinkInfo;
import com.miui.hybrid.game.ad.sdk.data.AdData;
import com.miui.hybrid.game.ad.sdk.provider.AdConfig;
import com.miui.hybrid.game.ad.sdk.tracking.TrackStrategy;

public abstract class AdRequester {
    /**
     * Tracking strategy created by each subclass constructor and attached to every AdData its
     * parseAd builds, together with adAction.
     */
    protected TrackStrategy adInfoSource;
    protected BaseAction adAction;

    /**
     * The callback hears of the ad before its assets are fetched, so it may get
     * onDownloadComplete(adData) and then onError(1000, -1, ...) when the asset list cannot be
     * parsed.
     */
    public void load(Context context, AdConfig adConfig, EmptyAdCallback callback) {
        request(context, adConfig, new AdCallback() {

            @Override
            public void onDownloadComplete(AdData adData) {
                callback.onDownloadComplete(adData);
                try {
                    handleAd(context, adData, callback);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError(1000, -1, "Error ad info, can't parse ad!");
                }
            }

            @Override
            public void onError(int errorCode, int subErrorCode, String message) {
                callback.onError(errorCode, subErrorCode, message);
            }

        });
    }

    /**
     * A body that cannot be built is reported at once as error 1003 and no network call is made;
     * otherwise the POST is queued and later outcomes come from OkHttp's callbacks.
     */
    public void request(final Context context, final AdConfig adConfig, final AdCallback callback) {
        RequestBody body;
        try {
            body = buildBody(context, adConfig);
        } catch (RequestException e) {
            Log.i("AdRequest", "build request error:" + e.message);
            callback.onError(1003, 0, e.message);
            return;
        }
        Request request = new Request.Builder()
                .url(getRequestUrl())
                .method("POST", body)
                .build();

        HttpClientHolder.getInstance().getClient(context).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("AdRequest", "Load ad error:" + (e != null ? e.toString() : ""));
                callback.onError(1000, 0, "Load ad error!");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is read in full and the HTTP status is not checked, so a non-JSON
                    // error page ends up as the 1000 "Error ad info!" error below.
                    String responseInfo = response.body().string();
                    // In debug mode only: a response mentioning "7404" is swapped for the fixed
                    // sample ad below, and the URL and response are logged.
                    if (com.miui.hybrid.game.ad.sdk.config.AdConfig.debug) {
                        if (responseInfo != null && responseInfo.contains("7404")) {
                            //<editor-fold defaultstate="collapsed" desc="debug data">
                            responseInfo = "{\"code\":200,\"msg\":\"Success\",\"data\":{\"info\":{\"code\":0," +
                                    "\"adInfos\":[{\"id\":-100,\"template\":\"\",\"title\":\"全民小说\",\"summary\":\"百万小说，永久免费\",\"displayUrl\":\"\"," +
                                    "\"brand\":\"\",\"tagId\":\"\",\"iconUrl\":\"https://img.example/thumbnail/webp/w136q80/15da5d54589034ef43615027c881849579a9e6d87\"," +
                                    "\"imgUrls\":[\"https://img.example/thumbnail/webp/w1880q80/10e8d4f355fb26a7843610048012e96c08e40da50\"]," +
                                    "\"adMark\":\"\",\"buttonName\":\"\",\"phoneNumber\":\"\"," +
                                    "\"videoUrl\":\"https://cdn.example/download/13e8d0435ef224a780361f048a52e56e0fb801cd0/qmss_video.mp4\"," +
                                    "\"packageName\":\"com.example.novel\",\"appName\":\"\",\"appChannel\":\"\",\"totalDownloadNum\":0,\"apkSize\":0," +
                                    "\"appRatingScore\":0,\"categoryName\":\"\",\"appRef\":\"\",\"appClientId\":\"\",\"appSignature\":\"\"," +
                                    "\"nonce\":\"\",\"targetType\":8,\"deeplink\":\"novelapp://bookshelf/open?book_id=413270\",\"landingPageUrl\":\"" +
                                    "http://store.example/details?id=com.example.novel\",\"actionUrl\":\"market://details?id=com.example.novel&back=true&ext_apkChannel=" +
                                    "browser&startDownload=true\",\"floatCardData\":\"\",\"duration\":30,\"viewMonitorUrls\":null,\"clickMonitorUrls\":null,\"ex\":\"\"}]," +
                                    "\"cacheAssets\":[]},\"isTest\":true,\"tagId\":\"1.119.z.2\"}}";
                            //</editor-fold>
                        }

                        Log.i("AdRequest", "request :" + getRequestUrl());
                        Log.i("AdRequest", "response:" + responseInfo);
                    }
                    // The top-level object must hold a "data" object; if it does not, or the text
                    // is not JSON, the JSONException branch reports error 1000.
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    AdData adData = parseAd(jsonObject.getJSONObject("data"));
                    Log.i("AdRequest", "ad response: id: " + adData.getValue("id"));
                    // A true result means the ad is rejected; the error then carries the ad's own
                    // code, status and message instead of a fixed 1000.
                    if (onDownloadComplete(adData)) {
                        callback.onError(adData.getCode(), adData.getStatus(), adData.getMsg());
                    } else {
                        callback.onDownloadComplete(adData);
                    }
                } catch (JSONException e) {
                    Log.i("AdRequest", "Error ad info");
                    callback.onError(1000, 0, "Error ad info!");
                } catch (IOException e) {
                    Log.e("AdRequest", "Load ad error:" + e.toString());
                    callback.onError(1000, 0, "Load ad error!");
                }
            }
        });
    }

    /**
     * Returns true to reject the ad. Normally a nonzero code or an empty ad list rejects it, so
     * code 0 with one ad info gives false and the ad is delivered. In debug mode code 1002 with ad
     * infos gives false, while with debug off the same data gives true and onError(1002, ...).
     */
    protected boolean onDownloadComplete(AdData data) {
        if (com.miui.hybrid.game.ad.sdk.config.AdConfig.debug && data.getCode() == 1002) {
            return data.hasNoAdInfos();
        }
        return data.getCode() != 0 || data.hasNoAdInfos();
    }

    protected abstract AdData parseAd(JSONObject jsonObject) throws JSONException;

    protected abstract String getRequestUrl();

    protected abstract RequestBody buildBody(Context context, AdConfig adConfig) throws RequestException;

    /**
     * Each listener call becomes one callback: onDownloadFail when no Uri comes back, else
     * onDownloadComplete with the updated entry. An empty list starts nothing, so no callback
     * fires at all.
     */
    public void downloadAssets(Context context, final List<LinkInfo> assets, final AssetCallback callback) {
        for (final LinkInfo linkInfo : assets) {
            Log.i("AdRequest", "download assets:" + linkInfo.url);
            AdDownloadManager.getInstance().download(context, Uri.parse(linkInfo.url), new AdDownloadManager.DownloadListener2() {
                @Override
                public void onDownloaded(Uri oldUri, final Uri newUrl) {
                    if (newUrl == null) {
                        Log.i("AdRequest", "onDownloadFail: fileUri is null");
                        callback.onDownloadFail();
                        return;
                    }
                    Log.i("AdRequest", "onDownloadComplete:" + newUrl);
                    // The entry is changed in place, so the caller's LinkInfo now holds the Uri
                    // from the download manager instead of the original URL.
                    linkInfo.url = newUrl.toString();
                    callback.onDownloadComplete(linkInfo);
                }
            });
        }
    }

    /**
     * A non-null list from the callback wins, even an empty one, which downloads nothing; null, as
     * EmptyAdCallback returns, falls back to the links found in the ad data.
     */
    public void handleAd(Context context, AdData adData, AssetCallback callback) throws JSONException {
        List<LinkInfo> assets = callback.getAssets(adData);
        if (assets == null) {
            assets = collectAssets(adData);
        }
        downloadAssets(context, assets, callback);
    }

    /**
     * Keeps "assets" entries whose materialType is not 3, each with its type, then appends a
     * non-empty iconUrl as type 1. For example assets [{type 1, url a}, {type 3, url b}] with
     * iconUrl c gives [a, c]. An item missing "materialType" or "url" throws, which load reports
     * as error 1000 with sub-code -1.
     */
    private List<LinkInfo> collectAssets(AdData adData) throws JSONException {
        List<LinkInfo> list = new ArrayList<>();
        JSONArray jsonArray = (JSONArray) adData.getValue("assets");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                int ignore = item.getInt("materialType");
                if (ignore != 3) {
                    LinkInfo li = new LinkInfo();
                    li.key = "assets";
                    li.url = item.getString("url");
                    li.materialType = ignore;
                    list.add(li);
                }
            }
        }

        String iconUrl = (String) adData.getValue("iconUrl");
        if (!TextUtils.isEmpty(iconUrl)) {
            LinkInfo li = new LinkInfo();
            li.key = "iconUrl";
            li.url = iconUrl;
            li.materialType = 1;
            list.add(li);
        }
        return list;
    }

    public interface AdCallback {
        /**
         * 向厂商申请广告数据下载完成回调方法
         *
         * @param adData 广告数据
         */
        void onDownloadComplete(AdData adData);

        /**
         * 广告请求错误回调方法
         *
         * @param errorCode    错误码
         * @param subErrorCode 子错误码
         * @param errorMessage 错误信息
         */
        void onError(int errorCode, int subErrorCode, String errorMessage);
    }

    public interface AssetCallback {
        /**
         * 被下载素材回调方法
         *
         * @param linkInfo 素材URI地址
         */
        void onDownloadComplete(LinkInfo linkInfo);

        void onDownloadFail();

        /**
         * Returning null makes handleAd collect the assets from the ad data itself.
         */
        List<LinkInfo> getAssets(AdData adData);
    }

    /**
     * No-op implementation of both callbacks, so callers override only what they need; its null
     * getAssets selects the default asset collection.
     */
    public static class EmptyAdCallback implements AssetCallback, AdCallback {
        @Override
        public void onDownloadComplete(LinkInfo linkInfo) {

        }

        @Override
        public void onDownloadFail() {

        }

        @Override
        public void onDownloadComplete(AdData adData) {
        }

        @Override
        public void onError(int errorCode, int subErrorCode, String message) {
        }

        @Override
        public List<LinkInfo> getAssets(AdData adData) {
            return null;
        }

    }

    /**
     * Inner, non-static class; request() logs and reports its public message field.
     */
    public class RequestException extends Exception {
        public String message;
    }

}
