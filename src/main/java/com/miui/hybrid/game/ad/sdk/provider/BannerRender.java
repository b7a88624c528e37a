/*
 * Loads and shows banner ads on top of the base provider's flow, skipping both steps when
 * Hu2Config says the ad should be skipped. The requester is chosen from the layout type. Because
 * getAdStyle returns 411, isIconStyle is true, so createCallback builds an ImageRewardedView and
 * loadAssets collects at most one picture from "assets" and one from "imgUrls" for download.
 * createCallback2 is a hook that lets a subclass replace the default callback.
 */
package com.miui.hybrid.game.ad.sdk.provider;

import android.app.Activity;
import android.content.Context;

import com.miui.hybrid.game.ad.sdk.config.AdLinks;
import com.miui.hybrid.game.ad.sdk.data.AdData;
import com.miui.hybrid.game.ad.sdk.request.AdRequester;
import com.miui.hybrid.game.ad.sdk.request.AdRequesterFactory;
import com.miui.hybrid.game.ad.sdk.utils.Hu2Config;
import com.miui.hybrid.game.ad.sdk.view.ImageRewardedView;
import com.miui.hybrid.game.ad.sdk.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BannerRender  extends BaseAdProvider{

    @Override
    public void load(Context context, AdConfig config) {
        // A skipped ad is never loaded, so nothing is requested or downloaded for it.
        if(Hu2Config.shouldSkipAd(config)) {
            return;
        }
        super.load(context, config);
    }

    @Override
    public void show(Activity activity) {
        if(Hu2Config.shouldSkipAd(config)) {
            // Even when skipping, the close listener is told about it with false (no reward), so a
            // caller waiting for the ad to close still gets its callback.
            if(closeListener!=null) closeListener.onClose(false);
            return;
        }
        super.show(activity);
    }

    protected AdProvider.AdProviderCallback createCallback2() {
        return new DefaultCallback();
    }

    @Override
    protected AdRequester createRequestor() {
        // Layout type 0 maps to style 41, and any other value, for example 1, maps to 42.
        int styleId = config.getLayoutType() == 0 ? 41 : 42;
        return AdRequesterFactory.create(styleId);
    }

    @Override
    protected AdProvider createCallback() {
        AdProvider.AdProviderCallback callback = createCallback2();
        ProviderRequest request = new ProviderRequest(config, callback);
        int adStyle = getAdStyle(adData);
        if(adStyle==41 || adStyle==42) {
            return new LoadingView(request);
        } else {
            if(adStyle==411 || adStyle==421) {
                return new ImageRewardedView(request);
            } else {
                return new LoadingView(request);
            }
        }
    }


    @Override
    protected List<AdLinks.LinkInfo> loadAssets(AdData adData) {
        if(isIconStyle(adData)) {
            JSONArray assets = (JSONArray)adData.getValue("assets");
            JSONObject obj;

            // Any JSON error, such as a first asset without "url" or "materialType", falls into
            // the catch below, and the method then returns null rather than a partial list.
            try {
                List<AdLinks.LinkInfo> list = new ArrayList<>();
                if(assets!=null && assets.length()>0) {
                    obj = assets.getJSONObject(0);
                    String url = obj.getString("url");
                    // Prefer the second asset when the first one is a video.
                    if(url!=null && url.endsWith(".mp4") && assets.length()>1) {
                        obj = assets.getJSONObject(1);
                    }

                    int materialType = obj.getInt("materialType");
                    AdLinks.LinkInfo info = new AdLinks.LinkInfo();
                    info.key = "assets";
                    info.url = obj.getString("url");
                    info.materialType = materialType;
                    list.add(info);
                }

                assets = (JSONArray) adData.getValue("imgUrls");
                if(assets!=null && assets.length()>0) {
                    // The first imgUrls entry is always recorded as an image (materialType 1)
                    // under the same "assets" key as the entry above.
                    AdLinks.LinkInfo info = new AdLinks.LinkInfo();
                    info.key = "assets";
                    info.url = (String)assets.get(0);
                    info.materialType = 1;
                    list.add(info);
                }

                // Missing or empty arrays give an empty list here, not null.
                return list;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;

    }

    private boolean isIconStyle(AdData adData) {
        int adStyle = getAdStyle(adData);
        return adStyle==411 || adStyle==421;
    }

    // The banner always uses the icon style, whatever the ad data says.
    private int getAdStyle(AdData adData) {
        return 411;
    }
}
