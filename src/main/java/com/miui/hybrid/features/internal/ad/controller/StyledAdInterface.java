/*
 * Rewarded ad controller whose view and assets depend on the returned style. resolveStyle reads
 * the response's adStyle and videoUrl; createAdView picks RewardedAdView or ImageRewardedView from
 * the result, and createAssets lists two images only for the image styles. Its status listener
 * runs the base close handling and then calls initialize with the stored context and params, so a
 * new ad is fetched after each close.
 */
package com.miui.hybrid.features.internal.ad.controller;

import com.miui.hybrid.features.internal.ad.AdViewApi;
import com.miui.hybrid.features.internal.ad.assets.model.AdAssets;
import com.miui.hybrid.features.internal.ad.data.AdResponse;
import com.miui.hybrid.features.internal.ad.net.AdRequester;
import com.miui.hybrid.features.internal.ad.net.AdRequesterFactory;
import com.miui.hybrid.features.internal.ad.view.ImageRewardedView;
import com.miui.hybrid.features.internal.ad.view.RewardedAdView;

import java.util.ArrayList;
import java.util.List;

class StyledAdInterface extends BaseAdInterface {

    @Override
    protected AdRequester createLoader() {
        // A width of 0 gives style 81; any other width gives 82.
        int style = loadParams.getWidth() == 0 ? 81 : 82;
        return AdRequesterFactory.create(style);
    }

    @Override
    protected AdViewApi createAdView() {
        AdStatusListener adListener = createStatusListener();
        // Depends on onFetchComplete having set adEntity before createAdView runs. Styles 81, 82
        // and any unknown value all get RewardedAdView.
        int style = resolveStyle(adEntity);
        if (style == 81 || style == 82) {
            return new RewardedAdView(adListener);
        } else if (style == 811 || style == 821) {
            return new ImageRewardedView(adListener);
        } else {
            //默认使用激励广告
            return new RewardedAdView(adListener);
        }
    }

    @Override
    protected List<AdAssets> createAssets(AdResponse entity) {
        if (isImageStyle(entity)) {
            List<AdAssets> assetsList = new ArrayList<>();

            // For image styles, the large image URL comes from the videoUrl field. Both entries
            // use materialType 1; the method returns null for every other style.
            String imgUrls = (String) entity.getAdField("videoUrl");
            AdAssets bigIcon = new AdAssets();
            bigIcon.name = "imgUrls";
            bigIcon.url = imgUrls;
            bigIcon.materialType = 1;
            assetsList.add(bigIcon);

            String iconUrl = (String) entity.getAdField("iconUrl");
            AdAssets icon = new AdAssets();
            icon.name = "iconUrl";
            icon.url = iconUrl;
            icon.materialType = 1;
            assetsList.add(icon);

            return assetsList;
        }
        return null;
    }

    private boolean isImageStyle(AdResponse entity) {
        int adStyle = resolveStyle(entity);
        return adStyle == 811 || adStyle == 821;
    }

    // An image URL in the video field switches the ad to the image style.
    private int resolveStyle(AdResponse entity) {
        Object obj = entity.getAdField("adStyle");
        String url = (String) entity.getAdField("videoUrl");
        // adStyle defaults to 82 when it is not an Integer. The suffix test is case-sensitive. For
        // example, "a.jpg" yields 821 whatever adStyle is, "a.mp4" with adStyle 811 yields 811,
        // and "a.JPG" with no adStyle yields 82.
        int style = obj instanceof Integer ? (int) obj : 82;
        return (url != null && (url.endsWith(".png") || url.endsWith(".jpeg") || url.endsWith(".gif") || url.endsWith(".jpg") || url.endsWith(".webp"))) ? 821 : style;
    }

    protected AdStatusListener createStatusListener() {
        return new StyledReloadListener();
    }

    public class StyledReloadListener extends AdEventListener {
        @Override
        public void onVisibilityChanged(boolean visible) {
            // super runs first so entity and statuses are reset; otherwise initialize would only
            // replay the old entity to listeners instead of requesting a new ad.
            super.onVisibilityChanged(visible);
            if (context != null) {
                initialize(context, loadParams);
            }
        }
    }
}
