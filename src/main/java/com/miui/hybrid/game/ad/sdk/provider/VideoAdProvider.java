/*
 * Interstitial ad provider whose renderer is an InterstitialView built around a request carrying a
 * VideoCallback. load and show refuse with code 1004 when the server blocks video. Otherwise load
 * schedules message 10 to reload after 15 seconds. A non-automatic close reloads at once and keeps
 * the same view.
 */
package com.miui.hybrid.game.ad.sdk.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.miui.hybrid.game.ad.sdk.config.AdLinks.LinkInfo;
import com.miui.hybrid.game.ad.sdk.data.AdData;
import com.miui.hybrid.game.ad.sdk.request.AdRequester;
import com.miui.hybrid.game.ad.sdk.request.AdRequesterFactory;
import com.miui.hybrid.game.ad.sdk.utils.Hu2Config;
import com.miui.hybrid.game.ad.sdk.view.InterstitialView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoAdProvider extends BaseAdProvider {
    protected AdRequester createRequestor() {
        // config is already set by BaseAdProvider.load before this runs; layout type 0 selects 21
        // and any other value 20, and because the requester is created once, later configs do not
        // change this choice.
        return AdRequesterFactory.create(this.config.getLayoutType() == 0 ? 21 : 20);
    }

    protected AdProvider createCallback() {
        // A new view is built whenever adImpl is null, that is on the first fetch and after an
        // automatic close or reset.
        return new InterstitialView(new ProviderRequest(this.config, new VideoCallback()));
    }

    public void load(Context context, AdConfig config) {
        if (Hu2Config.isVideoBlocked(config)) {
            notifyLoadFail(1004, 0, "server block");
        } else {
            this.handler.removeMessages(10);
            Message message = this.handler.obtainMessage(10, new Object[]{context, config});
            // Same refresh scheme as the native provider with a 15-second delay; only one message
            // 10 stays queued.
            this.handler.sendMessageDelayed(message, 15000L);
            super.load(context, config);
        }
    }

    public void show(Activity activity) {
        if (Hu2Config.isVideoBlocked(this.config)) {
            notifyLoadFail(1004, 0, "server block");
        } else {
            super.show(activity);
        }
    }

    private class VideoCallback extends DefaultCallback {
        private VideoCallback() {
            super();
        }

        /**
         * For a non-automatic close with a known context, the renderer is saved before base
         * handling clears it and then put back. The reload's data is then bound to the same
         * InterstitialView, and the pending message 10 still finds adImpl set. An automatic close
         * drops the renderer.
         */
        public void onClose2(boolean autoClose) {
            if (autoClose || VideoAdProvider.this.context == null) {
                super.onClose2(autoClose);
            } else {
                AdProvider provider = VideoAdProvider.this.adImpl;
                super.onClose2(autoClose);
                VideoAdProvider.this.adImpl = provider;
                VideoAdProvider.this.load(VideoAdProvider.this.context, VideoAdProvider.this.config);
            }
        }

        public void onProgress(float currentPosition, float duration) {
        }
    }

    /**
     * Takes one asset: when the first entry's URL ends in ".mp4" and a second entry exists, the
     * second entry is used instead; then the first image URL is added with material type 1. Any
     * exception, including a failed cast, returns null. Example: [{v.mp4, type 2}, {p.jpg, type
     * 1}] with no images yields only (assets, p.jpg, 1).
     */
    protected List<LinkInfo> loadAssets(AdData data) {
        JSONArray jsonArray = (JSONArray) data.getValue("assets");
        try {
            List<LinkInfo> urls = new ArrayList<>();
            if (jsonArray != null && jsonArray.length() > 0) {
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                String url = jsonObject.getString("url");
                if (url != null && url.endsWith(".mp4") && jsonArray.length() > 1) {
                    jsonObject = jsonArray.getJSONObject(1);
                }
                int type = jsonObject.getInt("materialType");
                LinkInfo linkInfo = new LinkInfo();
                linkInfo.key = "assets";
                linkInfo.url = jsonObject.getString("url");
                linkInfo.materialType = type;
                urls.add(linkInfo);
            }
            JSONArray jsonArrayImg = (JSONArray) data.getValue("imgUrls");
            if (jsonArrayImg != null && jsonArrayImg.length() > 0) {
                LinkInfo imageLinkInfo = new LinkInfo();
                imageLinkInfo.key = "assets";
                imageLinkInfo.url = (String) jsonArrayImg.get(0);
                imageLinkInfo.materialType = 1;
                urls.add(imageLinkInfo);
            }
            return urls;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
