package com.miui.hybrid.features.internal.ad.controller;

import com.miui.hybrid.features.internal.ad.AdViewApi;
import com.miui.hybrid.features.internal.ad.net.AdRequester;
import com.miui.hybrid.features.internal.ad.net.AdRequesterFactory;
import com.miui.hybrid.features.internal.ad.view.BannerAdView;

/**
 * Banner controller. The ad's own "assets" and "iconUrl" are downloaded.
 */
class BannerAdInterface extends BaseAdInterface {

    @Override
    protected AdRequester createLoader() {
        // Width 0 requests style 51 (the 1000:334 banner); any other width requests 50.
        int style = loadParams.getWidth() == 0 ? 51 : 50;
        return AdRequesterFactory.create(style);
    }

    @Override
    protected AdViewApi createAdView() {
        return new BannerAdView(new AdEventListener());
    }
}
