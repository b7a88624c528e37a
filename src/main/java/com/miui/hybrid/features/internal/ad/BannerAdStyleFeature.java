/*
 * Exposes a banner's left, top, width and height as properties addressed by action name. Set
 * actions parse the string "value", convert it with toRealPx, copy the current style, change one
 * field and pass the copy to applyStyle. Get actions read a stored field and convert it back with
 * toCssPx. BannerStyleBinder is the object these calls find by instance id. It owns the current
 * AdStyle and forwards changed bounds to its BannerAdView's ad instance.
 */
package com.miui.hybrid.features.internal.ad;

import android.util.Log;

import org.hapjs.bridge.CallbackHybridFeature;
import org.hapjs.bridge.aa;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.hapjs.bridge.w;
import org.hapjs.render.jsruntime.a.g;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerAdStyleFeature extends CallbackHybridFeature {

    @Override
    protected ag a(af request) throws JSONException {
        String action = request.a();
        // Routing is by prefix, and set actions return ag.a even when they bail out early; errors
        // are only logged.
        if (action.startsWith("__set")) {
            handleSetStyle(request);
        } else if (action.startsWith("__get")) {
            return getStyleValue(request);
        }
        return ag.a;
    }

    private void handleSetStyle(af request) throws JSONException {
        int instanceId = request.i();
        BannerStyleBinder bannerAdView = (BannerStyleBinder) aa.a()
                .b(instanceId);
        if (bannerAdView == null) {
            Log.e("BannerAdStyleFeature", "setStyle: instance is null!");
            return;
        }
        JSONObject param = request.c();
        if (param == null) {
            return;
        }
        // getString throws JSONException when "value" is absent, and that exception propagates;
        // only a non-numeric string is caught and logged.
        String paramValue = param.getString("value");
        float floatValue;
        try {
            floatValue = Float.parseFloat(paramValue);
        } catch (NumberFormatException e) {
            Log.e("BannerAdStyleFeature", "setStyle: has error params:" + paramValue);
            return;
        }
        // Conversion runs before the switch, so an unrecognized __set action still builds an
        // unchanged copy, and applyStyle then finds no difference and does nothing.
        float paramRealValue = bannerAdView.toRealPx(floatValue);
        AdFeature.AdStyle newStyle = new AdFeature.AdStyle(bannerAdView.style);
        switch (request.a()) {
            case "__setLeft":
                newStyle.left = paramRealValue;
                break;
            case "__setTop":
                newStyle.top = paramRealValue;
                break;
            case "__setWidth":
                newStyle.width = paramRealValue;
                break;
            case "__setHeight":
                newStyle.height = paramRealValue;
                break;
            default:
                break;
        }
        bannerAdView.applyStyle(newStyle);
    }

    private ag getStyleValue(af request) {
        // An unrecognized __get action returns toCssPx(0).
        float realValue = 0;
        int instanceId = request.i();
        BannerStyleBinder bannerAdView = (BannerStyleBinder) aa.a()
                .b(instanceId);
        if (bannerAdView == null) {
            return new ag(203, "no such instance");
        }
        switch (request.a()) {
            case "__getLeft":
                realValue = bannerAdView.style.left;
                break;
            case "__getTop":
                realValue = bannerAdView.style.top;
                break;
            case "__getWidth":
                realValue = bannerAdView.style.width;
                break;
            case "__getHeight":
                realValue = bannerAdView.style.height;
                break;
            // The real sizes are those recorded from resize reports, converted the same way as the
            // requested bounds.
            case "__getRealWidth":
                realValue = bannerAdView.style.realWidth;
                break;
            case "__getRealHeight":
                realValue = bannerAdView.style.realHeight;
                break;
            default:
                break;
        }
        return new ag(Float.valueOf(bannerAdView.toCssPx(realValue)));
    }

    @Override
    public String a() {
        return "service.internal.ad.banner.css";
    }

    @Override
    public boolean b() {
        return true;
    }

    public static class BannerStyleBinder implements aa.b {
        AdFeature.AdStyle style;
        g renderer;
        BannerAdFeature.BannerAdView owner;

        BannerStyleBinder(w manager, BannerAdFeature.BannerAdView owner) {
            this.style = new AdFeature.AdStyle();
            this.owner = owner;
            renderer = aa.a().a(manager, this);
        }

        @Override
        public String c() {
            return "service.internal.ad.banner.css";
        }

        @Override
        public void b() {
        }

        public void applyStyle(AdFeature.AdStyle newStyle) {
            // Only the four requested bounds are compared, so a style differing only in realWidth
            // or realHeight is not stored.
            if (newStyle.left != style.left
                    || newStyle.top != style.top
                    || newStyle.width != style.width
                    || newStyle.height != style.height) {
                // The reference is stored rather than copied, so a caller that mutates newStyle
                // afterwards changes the stored style without triggering setBounds.
                this.style = newStyle;
                owner.adInstance.setBounds(this.style.left, this.style.top,
                        this.style.width, this.style.height);
            }
        }

        /**
         * Both conversions delegate to the owning BannerAdView.
         */
        public float toRealPx(float cssPixels) {
            return owner.toRealPx(cssPixels);
        }

        public float toCssPx(float realPixels) {
            return owner.toDesignPx(realPixels);
        }
    }
}
