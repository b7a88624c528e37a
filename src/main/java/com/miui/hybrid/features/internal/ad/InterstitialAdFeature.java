/*
 * Interstitial ads use BaseAdFeature's actions unchanged except for close. The close callback
 * sends a plain success result instead of an isEnded object. InterstitialAdView builds its ad with
 * AdViewFactory.createInterstitial.
 */
package com.miui.hybrid.features.internal.ad;

import android.app.Activity;

import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.hapjs.bridge.w;

public class InterstitialAdFeature extends BaseAdFeature {

    @Override
    protected void registerCloseCallback(AdBase adView,
                                         af request) {
        adView.adInstance.setCloseListener((isPlayEnd) -> notifyClose(request, isPlayEnd));
    }

    private static void notifyClose(af request, boolean isPlayEnd) {
        // isPlayEnd is ignored, so a close always reports plain success.
        request.d().a(ag.a);
    }

    @Override
    public String a() {
        return "service.internal.ad.interstitial";
    }

    @Override
    public boolean b() {
        return true;
    }

    public static class InterstitialAdView extends AdBase {

        InterstitialAdView(Activity activity, org.hapjs.bridge.c_2 rpkJsonManager,
                           w hybridManager,
                           String adUnitId) {
            super(activity, rpkJsonManager, hybridManager, adUnitId);
        }

        @Override
        public AdView createAdInstance() {
            return AdViewFactory.createInterstitial();
        }

        @Override
        public String c() {
            return "service.internal.ad.interstitial";
        }

        @Override
        public void b() {
        }
    }
}
