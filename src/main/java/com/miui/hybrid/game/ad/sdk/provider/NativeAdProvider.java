/*
 * Banner ad provider that also serves as its own renderer: createCallback binds a request carrying
 * a NativeCallback to one BannerAdView and returns this, and each AdProvider method delegates to
 * that view. load and show first refuse with code 1004 when a local or server block applies.
 * Otherwise load schedules message 10 to reload 35 seconds later. A close that is not automatic
 * starts a new load at once.
 */
package com.miui.hybrid.game.ad.sdk.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.miui.hybrid.game.ad.sdk.config.AdLinks.LinkInfo;
import com.miui.hybrid.game.ad.sdk.data.AdData;
import com.miui.hybrid.game.ad.sdk.request.AdRequester;
import com.miui.hybrid.game.ad.sdk.request.AdRequesterFactory;
import com.miui.hybrid.game.ad.sdk.utils.BannerBlockUtils;
import com.miui.hybrid.game.ad.sdk.utils.Hu2Config;
import com.miui.hybrid.game.ad.sdk.view.BannerAdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdProvider extends BaseAdProvider implements AdProvider {
    /**
     * Set by each close to its autoClose flag; while true, display() does not show the view.
     */
    private boolean adShowing;
    private BannerAdView adView = new BannerAdView();

    private class NativeCallback extends DefaultCallback {
        private NativeCallback() {
            super();
        }

        /**
         * Passes the two progress values to the touch listener as its x and y arguments.
         */
        public void onProgress(float currentPosition, float duration) {
            if (NativeAdProvider.this.touchListener != null) {
                NativeAdProvider.this.touchListener.onTouch(currentPosition, duration);
            }
        }

        /**
         * Base close handling runs first and clears data and status; a non-automatic close with a
         * known context then loads again at once, which also re-arms the 35-second refresh.
         */
        public void onClose2(boolean autoClose) {
            super.onClose2(autoClose);
            NativeAdProvider.this.adShowing = autoClose;
            if (!autoClose && NativeAdProvider.this.context != null) {
                NativeAdProvider.this.load(NativeAdProvider.this.context, NativeAdProvider.this.config);
            }
        }
    }

    protected AdRequester createRequestor() {
        return AdRequesterFactory.create(51);
    }

    /**
     * Binds a new request to the same view each time a renderer is needed and returns this
     * provider, so adImpl refers to this object.
     */
    protected AdProvider createCallback() {
        ProviderRequest request = new ProviderRequest(this.config, new NativeCallback());
        this.adView.bindRequest(request);
        return this;
    }

    /**
     * Block checks only notify listeners and leave status unchanged. A pending refresh is removed
     * before a new one is posted, so at most one message 10 is queued. Example: load at 0 s and
     * again at 10 s drops the first refresh, and the remaining one fires at 45 s; it is armed even
     * when super.load ignores the call because a request is in flight.
     */
    public void load(Context context, AdConfig config) {
        if (BannerBlockUtils.isBlocked(context, config)) {
            notifyLoadFail(1004, 0, "close 10 a ady");
        } else if (Hu2Config.isNativeBlocked(config)) {
            notifyLoadFail(1004, 0, "server block");
        } else {
            this.handler.removeMessages(10);
            Message message = this.handler.obtainMessage(10, new Object[]{context, config});
            this.handler.sendMessageDelayed(message, 35000L);
            super.load(context, config);
        }
    }

    public void show(Activity activity) {
        if (BannerBlockUtils.isBlocked(activity, this.config)) {
            notifyLoadFail(1004, 0, "close 10 a ady");
        } else if (Hu2Config.isNativeBlocked(this.config)) {
            notifyLoadFail(1004, 0, "server block");
        } else {
            super.show(activity);
        }
    }

    public void display(Activity activity) {
        if (!this.adShowing) {
            this.adView.display(activity);
        }
    }

    /**
     * Cancels the pending refresh before tearing down the view.
     */
    public void destroy() {
        this.handler.removeMessages(10);
        this.adView.destroy();
    }

    public void resume() {
        this.adView.resume();
    }

    public void pause() {
        this.adView.pause();
    }

    public void stop() {
        this.adView.stop();
    }

    public void bindData(Context context, AdData adEntity) {
        this.adView.bindData(context, adEntity);
    }

    public void loadAssets(LinkInfo info) {
        this.adView.loadAssets(info);
    }

    public void setBounds(float x, float y, float width, float height) {
    }

    /**
     * Builds the download list: the first "assets" entry with its material type, then either the
     * icon URL under key "iconUrl" or, when the icon is empty, the first image URL under "assets",
     * both with material type 1. A JSON error returns null instead of a partial list. Example:
     * assets [{url a, type 2}], empty iconUrl and imgUrls [b] give (assets, a, 2) and (assets, b,
     * 1).
     */
    protected List<LinkInfo> loadAssets(AdData data) {
        JSONArray jsonArray = (JSONArray) data.getValue("assets");
        try {
            List<LinkInfo> urls = new ArrayList<>();
            if (jsonArray != null && jsonArray.length() > 0) {
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                int type = jsonObject.getInt("materialType");
                LinkInfo linkInfo = new LinkInfo();
                linkInfo.key = "assets";
                linkInfo.url = jsonObject.getString("url");
                linkInfo.materialType = type;
                urls.add(linkInfo);
            }
            String iconUrl = (String) data.getValue("iconUrl");
            if (TextUtils.isEmpty(iconUrl)) {
                JSONArray jsonArrayImg = (JSONArray) data.getValue("imgUrls");
                if (jsonArrayImg != null && jsonArrayImg.length() > 0) {
                    LinkInfo imageLinkInfo = new LinkInfo();
                    imageLinkInfo.key = "assets";
                    imageLinkInfo.url = (String) jsonArrayImg.get(0);
                    imageLinkInfo.materialType = 1;
                    urls.add(imageLinkInfo);
                }
            } else {
                LinkInfo iconLinkInfo = new LinkInfo();
                iconLinkInfo.key = "iconUrl";
                iconLinkInfo.url = iconUrl;
                iconLinkInfo.materialType = 1;
                urls.add(iconLinkInfo);
            }
            return urls;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
