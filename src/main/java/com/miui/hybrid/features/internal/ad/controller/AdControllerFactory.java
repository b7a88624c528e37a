package com.miui.hybrid.features.internal.ad.controller;

import com.miui.hybrid.features.internal.ad.AdResponseHandler;
import com.miui.hybrid.features.internal.ad.AdView;

/**
 * Hands out the controller of each ad kind. Game and app modes build the same controllers; the
 * views themselves find the host layout of the mode they run in.
 */
public class AdControllerFactory {

    public static Controller getGameController() {
        return new Controller();
    }

    public static Controller getDefaultController() {
        return new Controller();
    }

    /**
     * Each call builds a new controller of one ad kind.
     */
    public static class Controller {

        /** A banner ad. */
        public AdView createView() {
            return new BannerAdInterface();
        }

        /** An interstitial ad. */
        public AdView getView() {
            return new AssetAdInterface();
        }

        /** A rewarded video ad. */
        public AdView createRewardedView() {
            return new StyledAdInterface();
        }

        /** A rewarded video ad that shows the ad data given by the page. */
        public AdResponseHandler createUserDefinedView() {
            return new UserDefinedAdInterface();
        }

        /** A native ad: only its data is loaded, the page draws it. */
        public AdView createNativeView() {
            return new SimpleAdInterface();
        }
    }
}
