package com.miui.hybrid.game.ad.sdk.provider;

import com.miui.hybrid.game.ad.sdk.config.AdLinks.LinkInfo;
import com.miui.hybrid.game.ad.sdk.data.AdData;
import com.miui.hybrid.game.ad.sdk.request.AdRequester;
import com.miui.hybrid.game.ad.sdk.request.AdRequesterFactory;
import com.miui.hybrid.game.ad.sdk.view.ImageRewardView;
import com.miui.hybrid.game.ad.sdk.view.RewardedView;

import java.util.ArrayList;
import java.util.List;

/**
 * Native provider. Layout type 0 requests style 81 and anything else 82. Icon style (811 or 821)
 * loads image links and uses an ImageRewardView.
 */
public class NativeRender extends BaseAdProvider {
    @Override
    protected AdRequester createRequestor() {
        int styleId = config.getLayoutType() == 0 ? 81 : 82;
        return AdRequesterFactory.create(styleId);
    }

    @Override
    protected AdProvider createCallback() {
        // createCallback3 is the hook subclasses override to change what happens on close.
        AdProvider.AdProviderCallback callback = createCallback3();
        ProviderRequest request = new ProviderRequest(config, callback);
        int adStyle = getAdStyle(adData);
        if(adStyle==81 || adStyle==82) {
            return new RewardedView(request);
        } else {
            if(adStyle==811 || adStyle==821) {
                return new ImageRewardView(request);
            } else {
                return new RewardedView(request);
            }
        }
    }

    @Override
    protected List<LinkInfo> loadAssets(AdData adData) {
        if(isIconStyle(adData)) {
            List<LinkInfo> map = new ArrayList<>();
            // In icon style, videoUrl is stored under "imgUrls" as an image, because getAdStyle
            // picks icon style from an image extension or an unsupported template.
            String url = (String)adData.getValue("videoUrl");
            LinkInfo info = new LinkInfo();
            info.key = "imgUrls";
            info.url = url;
            info.materialType = 1;
            map.add(info);

            url = (String)adData.getValue("iconUrl");
            info = new LinkInfo();
            info.key = "iconUrl";
            info.url = url;
            info.materialType = 1;
            map.add(info);

            return map;
        }
        return null;
    }

    private boolean isIconStyle(AdData adData) {
        int adStyle = getAdStyle(adData);
        return adStyle==811 || adStyle==821;
    }

    private int getAdStyle(AdData adData) {
        Object adObj = adData.getValue("adStyle");
        // A missing videoUrl counts as one with no known extension. Lowercasing makes the extension
        // test case-insensitive: "a/B.JPG" becomes "a/b.jpg" and gives 821.
        String url = (String)adData.getValue("videoUrl");
        url = url == null ? "" : url.toLowerCase();
        // A missing or non-Integer adStyle defaults to 82.
        int styleId = (adObj instanceof Integer) ? ((Integer) adObj).intValue() : 82;
        if(url.endsWith(".png") || url.endsWith(".jpeg") || url.endsWith(".gif") || url.endsWith(".jpg") || url.endsWith(".webp")) {
            styleId = 821;// Check url. If url is image, then ad style should be icon.
        } else if(url.endsWith(".mp4") || url.endsWith(".ogg") || url.endsWith(".webm")) {
            // Check url. If url is video, keep the ad style given by the ad data.
        } else {
            // With no known extension, a String template decides. Any other template value keeps
            // the style taken from adStyle.
            adObj = adData.getValue("template");
            if(adObj instanceof String) {
                String template = (String) adObj;
                // Templates of an unsupported version fall back to the icon style.
                styleId = 821;
                // A template starting with any supported version gives 82; otherwise it stays 821.
                for (String version : AdData.SUPPORTED_VERSIONS) {
                    if (template.startsWith(version)) {
                        styleId = 82;
                        break;
                    }
                }
            }
        }
        return styleId;
    }

    protected AdProvider.AdProviderCallback createCallback3() {
        return new ListenerAdapter();
    }

    // Loads the next ad once the current one has been closed.
    private class ListenerAdapter extends DefaultCallback {

        @Override
        public void onClose2(boolean reward) {
            super.onClose2(reward);
            // Without a context from an earlier load there is nothing to reload with.
            if(context!=null) {
                load(context, config);
            }
        }

    }
}
