/*
 * Handles per-instance calls for banner ads. The dispatch finds the BannerAdView by request.i() in
 * aa.a(), handles the resize subscription and the style-object request itself, and passes every
 * other action to BaseAdFeature. Resize reports update the style's real size and reach the script
 * only when that size changed. Each BannerAdView gets a BannerStyleBinder at construction, and
 * style changes reach the ad's bounds through that binder.
 */
package com.miui.hybrid.features.internal.ad;

import android.app.Activity;
import android.util.Log;

import org.hapjs.bridge.aa;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.hapjs.bridge.w;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerAdFeature extends BaseAdFeature {

    @Override
    protected ag a(af request) {
        String action = request.a();
        Log.i("BannerAdFeature", "action:" + action);
        int instanceId = request.i();
        BannerAdView bannerAdView = (BannerAdView) aa.a().b(instanceId);
        if (bannerAdView == null) {
            return new ag(203, "no such instance");
        }
        switch (action) {
            case "__onresize":
                registerResizeListener(bannerAdView, request);
                break;
            case "__getStyle":
                return getStyleInstance(request);
            default:
                // The default branch returns ag.a whatever super.a returns.
                super.a(request);
                break;
        }
        return ag.a;
    }

    private ag getStyleInstance(af request) {
        int instanceId = request.i();
        BannerAdView bannerAdView = (BannerAdView) aa.a().b(instanceId);
        if (bannerAdView == null) {
            return new ag(203, "no such instance");
        }
        // Returns the renderer that the binder obtained when it registered itself with aa.a().
        return new ag(bannerAdView.styleFeature.renderer.b());
    }

    private void registerResizeListener(BannerAdView adView,
                                        af request) {
        // The lambda captures this request, so every later resize answers the callback of the
        // __onresize call that registered it.
        adView.adInstance.setResizeListener(
                (realWidth, realHeight) -> dispatchResize(adView, request, realWidth, realHeight));
    }

    private static void dispatchResize(BannerAdView adView,
                                       af request, float realWidth, float realHeight) {
        Log.i("BannerAdFeature", "onResize: realWidth:" + realWidth + " realHeight:" + realHeight);
        AdFeature.AdStyle adStyle = adView.styleFeature.style;
        // Uses an exact float comparison: after a 300x250 report, a second 300x250 report sends
        // nothing. Stored values stay in real pixels, while the script receives them converted by
        // toDesignPx.
        if (adStyle.realWidth != realWidth || adStyle.realHeight != realHeight) {
            adStyle.realWidth = realWidth;
            adStyle.realHeight = realHeight;
            JSONObject params = new JSONObject();
            try {
                params.put("width", adView.toDesignPx(realWidth));
                params.put("height", adView.toDesignPx(realHeight));
                ag response = new ag(params);
                request.d().a(response);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String a() {
        return "service.internal.ad.banner";
    }

    @Override
    public boolean b() {
        return true;
    }

    public static class BannerAdView extends AdBase {

        /**
         * Assigned after super returns, so it is still null while the AdBase constructor runs.
         */
        BannerAdStyleFeature.BannerStyleBinder styleFeature;

        BannerAdView(Activity activity, org.hapjs.bridge.c_2 rpkJsonManager,
                     w hybridManager, String adUnitId) {
            super(activity, rpkJsonManager, hybridManager, adUnitId);
            styleFeature = new BannerAdStyleFeature.BannerStyleBinder(hybridManager, this);
        }

        @Override
        public AdView createAdInstance() {
            return AdViewFactory.createBanner();
        }

        @Override
        public String c() {
            return "service.internal.ad.banner";
        }

        @Override
        public void b() {
        }

        public void applyStyle(AdFeature.AdStyle newStyle) {
            styleFeature.applyStyle(newStyle);
        }
    }
}
