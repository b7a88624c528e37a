/*
 * Each method asks a freshly built default controller for one ad kind, so every call returns a
 * new, separate object. Three methods return an AdView, while the rewarded variant that shows
 * page-supplied data returns an AdResponseHandler.
 */
package com.miui.hybrid.features.internal.ad;

import com.miui.hybrid.features.internal.ad.controller.AdControllerFactory;

/**
 * Builds the ad of each service.internal.ad instance feature.
 */
public class AdViewFactory {

    public static AdView createBanner() {
        return AdControllerFactory.getDefaultController().createView();
    }

    public static AdView createInterstitial() {
        return AdControllerFactory.getDefaultController().getView();
    }

    public static AdView createRewardVideo() {
        return AdControllerFactory.getDefaultController().createRewardedView();
    }

    public static AdResponseHandler createRewardVideoData() {
        return AdControllerFactory.getDefaultController().createUserDefinedView();
    }
}
