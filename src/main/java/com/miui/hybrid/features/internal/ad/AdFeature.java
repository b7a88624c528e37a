/*
 * Validates an ad-creation call and builds the matching ad object for it. The dispatch method
 * rejects a blank adUnitId unless the engine mode is a game engine. It then routes by action name
 * to a reward-video, banner or interstitial handler, and each handler returns an ag built from its
 * ad object's handle. Reward-video and reward-video-data objects are cached in fields and reused
 * across calls. Banner and interstitial objects are constructed anew on every call. AdStyle
 * carries the position and size that the banner code copies, edits and compares.
 */
package com.miui.hybrid.features.internal.ad;

import android.text.TextUtils;

import com.miui.hybrid.EngineTypes;

import org.hapjs.bridge.FeatureExtension;
import org.hapjs.bridge.aa;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.hapjs.bridge.w;
import org.json.JSONException;
import org.json.JSONObject;

public class AdFeature extends FeatureExtension {

    private RewardVideoFeature.RewardVideoAdView rewardVideoAd;
    private RewardVideoFeature.RewardVideoDataView rewardVideoData;

    @Override
    protected ag a(af request) throws JSONException {
        JSONObject params = request.c();
        boolean isGameEngine = EngineTypes.isGameEngine(request.f().getMode());
        // optString yields an empty string for an absent key, so a missing adUnitId and a blank
        // one are rejected alike; game-engine requests skip this check and may reach the handlers
        // with neither.
        if (TextUtils.isEmpty(params.optString("adUnitId")) && !isGameEngine) {
            return new ag(202, "adUnitId can not be empty");
        }

        String action = request.a();
        if ("createRewardedVideoAd".equals(action)) {
            return handleRewardVideo(request);
        } else if ("createBannerAd".equals(action)) {
            return handleBannerAd(request);
        } else if ("createInterstitialAd".equals(action)) {
            return handleInterstitialAd(request);
        }
        // Any action other than the three creation actions falls through to ag.e.
        return ag.e;
    }

    private ag handleRewardVideo(af request)
            throws JSONException {
        JSONObject params = request.c();
        // adUnitId stays null when the key is absent, unlike the banner and interstitial handlers,
        // which use optString's empty-string default.
        String adUnitId = null;
        if (params.has("adUnitId")) {
            adUnitId = params.optString("adUnitId");
        }
        // userDefined true diverts to the data-driven path before the cached view is touched; a
        // non-boolean value makes getBoolean throw JSONException.
        if (params.has("userDefined") && params.getBoolean("userDefined")) {
            return handleRewardVideoData(request);
        }
        // The cached view is rebuilt only when absent or when its handle is null; otherwise the
        // same instance is kept and only its slot id changes, so repeated calls return the same
        // handle.
        if (rewardVideoAd == null || rewardVideoAd.handle == null) {
            rewardVideoAd = new RewardVideoFeature.RewardVideoAdView(request.g().a(), request.e(),
                    request.h().getHybridManager(), adUnitId);
        } else {
            rewardVideoAd.setSlotId(adUnitId);
        }
        return new ag(rewardVideoAd.handle.b());
    }

    /**
     * handle rewardVideoData
     */
    private ag handleRewardVideoData(af request) throws JSONException {
        // The data-driven reward video is accepted only in game-engine mode; other modes get 203.
        if (!EngineTypes.isGameEngine(request.f().getMode())) {
            return new ag(203, "not support!");
        }

        // getJSONObject throws JSONException when "data" is missing or not an object, and the
        // exception propagates out of the dispatch.
        JSONObject data = request.c().getJSONObject("data");
        // The first call relies on the constructor, which applies the data and initializes itself;
        // later calls apply the new data first, then read getRequest and re-initialize the
        // existing ad instance with it.
        if (rewardVideoData == null) {
            rewardVideoData = new RewardVideoFeature.RewardVideoDataView(request.g().a(),
                    request.e(), request.h().getHybridManager(), data);
        } else {
            rewardVideoData.updateData(data);
            AdRequest newRequest = rewardVideoData.getRequest();
            rewardVideoData.adInstance.initialize(request.g().a(), newRequest);
        }
        return new ag(rewardVideoData.handle.b());
    }

    private ag handleBannerAd(af request)
            throws JSONException {
        JSONObject params = request.c();
        String adUnitId = params.optString("adUnitId");
        BannerAdFeature.BannerAdView bannerAd = new BannerAdFeature.BannerAdView(
                request.g().a(), request.e(), request.h().getHybridManager(), adUnitId);
        if (params.has("style")) {
            // Each value is read as a string and parsed, so "top": "10" becomes 10.0f before
            // toRealPx; a non-numeric value throws NumberFormatException, which is not caught
            // here.
            JSONObject style = params.getJSONObject("style");
            // Editing a copy keeps unspecified fields at their current values, and applyStyle
            // pushes bounds only if the copy differs from the stored style.
            AdStyle oldStyle = new AdStyle(bannerAd.styleFeature.style);
            if (style.has("top")) {
                oldStyle.top = bannerAd.toRealPx(Float.parseFloat(style.getString("top")));
            }
            if (style.has("left")) {
                oldStyle.left = bannerAd.toRealPx(Float.parseFloat(style.getString("left")));
            }
            if (style.has("width")) {
                oldStyle.width = bannerAd.toRealPx(Float.parseFloat(style.getString("width")));
            }
            if (style.has("height")) {
                oldStyle.height = bannerAd.toRealPx(Float.parseFloat(style.getString("height")));
            }
            bannerAd.applyStyle(oldStyle);
        }
        w hybridManager = request.h().getHybridManager();
        // Unlike the other two types, the banner result comes from registering the view with
        // aa.a() and the hybrid manager rather than from a handle field.
        return new ag(
                aa.a().a(hybridManager, bannerAd).b());
    }

    private ag handleInterstitialAd(af request) throws JSONException {
        String adUnitId = request.c().optString("adUnitId");
        InterstitialAdFeature.InterstitialAdView interstitialAd =
                new InterstitialAdFeature.InterstitialAdView(
                        request.g().a(), request.e(), request.h().getHybridManager(), adUnitId);
        return new ag(interstitialAd.handle.b());
    }

    @Override
    public String a() {
        return "service.internal.ad";
    }

    @Override
    public void a(boolean e) {
    }

    /**
     * realWidth and realHeight hold the last size reported through the banner's resize listener,
     * as stored by BannerAdFeature.dispatchResize.
     */
    public static class AdStyle {
        public float top;
        public float left;
        // Marks a size that has not been set
        public float width = -2.1474836E09F;
        public float height = -2.1474836E09F;
        public float realWidth;
        public float realHeight;

        public AdStyle() {
        }

        /**
         * A field-by-field copy, so changes to the copy leave the source untouched until
         * applyStyle replaces it.
         */
        public AdStyle(AdStyle other) {
            top = other.top;
            left = other.left;
            width = other.width;
            height = other.height;
            realWidth = other.realWidth;
            realHeight = other.realHeight;
        }
    }
}
