/*
 * Exposes the "service.ad" feature. a(af) reads the action name and parameters, checks the unit
 * id, and creates a banner, interstitial, native or rewarded-video instance. Each creator builds
 * an AdRequest from the calling app's data and picks the game or default controller from the
 * engine mode. The created instance is then passed to aa.a().a with the page's HybridManager, and
 * that result is returned wrapped in an ag.
 */
package com.miui.hybrid.features.internal.ad.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.miui.hybrid.EngineTypes;
import com.miui.hybrid.HapAppInfoUtils;
import com.miui.hybrid.features.internal.ad.AdRequest;
import com.miui.hybrid.features.internal.ad.adapter.instance.BannerAdInstance;
import com.miui.hybrid.features.internal.ad.adapter.instance.InterstitialAdInstance;
import com.miui.hybrid.features.internal.ad.adapter.instance.NativeAdInstance;
import com.miui.hybrid.features.internal.ad.adapter.instance.RewardedAdInstance;
import com.miui.hybrid.features.internal.ad.controller.AdControllerFactory;

import org.hapjs.bridge.HybridManager;
import org.hapjs.bridge.aa;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.hapjs.bridge.c_2;
import org.hapjs.features.ad.Ad;
import org.hapjs.runtime.HapEngine;
import org.json.JSONObject;

public class MiAd extends Ad {
  @Override
  public String a() {
    return "service.ad";
  }

  @Override
  protected ag a(af request) throws Exception {
    String action = request.a();
    // getProvider is answered before any parameter checks, so it needs no adUnitId.
    if ("getProvider".equals(action)) {
      return c();
    }
    JSONObject params = request.c();
    boolean designMode = EngineTypes.isGameEngine(request.f().getMode());
    String adUnitId = params.optString("adUnitId");
    // A missing or empty adUnitId is rejected with 202 only outside game mode; game engines may
    // create ads without one.
    if (TextUtils.isEmpty(adUnitId) && !designMode) {
      return new ag(202, "adUnitId can not be empty");
    }
    org.hapjs.features.ad.b.f ad = null;
    if ("createBannerAd".equals(action)) {
      int designWidth = request.f().getDesignWidth();
      // The style object is optional. Without it, style stays null and the banner is created
      // without bounds.
      JSONObject jsonObject = params.optJSONObject("style");
      org.hapjs.features.ad.b.b.a style = null;
      if (jsonObject != null) {
        style = BannerAdInstance.parseStyle(request.e(), jsonObject);
      }
      ad =  createBannerAd(request, adUnitId, style, designWidth);
    } else if ("createInterstitialAd".equals(action)) {
      ad =  createInterstitialAd(request, adUnitId);
    } else if ("createNativeAd".equals(action)) {
      ad =  createNativeAd(request, adUnitId);
    } else if ("createRewardedVideoAd".equals(action)) {
      ad =  createRewardedVideoAd(request, adUnitId);
    }
    // ad is still null here when the action matched none of the four create names.
    if (ad == null) {
      return ag.e;
    }
    HybridManager hybridManager = request.h().getHybridManager();
    return new ag(aa.a().a(hybridManager, ad));
  }

  protected org.hapjs.features.ad.b.f createBannerAd(af request, String adUnitId, org.hapjs.features.ad.b.b.a style, int designWidth) {
    // Unlike the other creators, the banner receives the native interface instead of a controller,
    // and BannerAdInstance picks its own controller.
    return new BannerAdInstance(request.e(), request.g().a(), buildRequest(request.e(), adUnitId), style, designWidth);
  }

  protected org.hapjs.features.ad.b.f createInterstitialAd(af request, String adUnitId) {
    AdRequest adRequest = buildRequest(request.e(), adUnitId);
    AdControllerFactory.Controller controller = getController(request.e());
    Activity activity = request.g().a();
    return new InterstitialAdInstance(controller, activity, adRequest);
  }

  protected org.hapjs.features.ad.b.f createRewardedVideoAd(af request, String adUnitId) {
    AdRequest adRequest = buildRequest(request.e(), adUnitId);
    AdControllerFactory.Controller controller = getController(request.e());
    Activity activity = request.g().a();
    return new RewardedAdInstance(controller, activity, adRequest);
  }

  protected org.hapjs.features.ad.b.f createNativeAd(af request, String adUnitId) {
    AdRequest adRequest = buildRequest(request.e(), adUnitId);
    AdControllerFactory.Controller controller = getController(request.e());
    Activity activity = request.g().a();
    return new NativeAdInstance(controller, activity, adRequest);
  }

  /**
   * Makes the same game-versus-default choice as AdBase and BannerAdInstance, based on the
   * HapEngine for the value also used as the request's app id.
   */
  private AdControllerFactory.Controller getController(c_2 nativeInterface) {
    HapEngine hapEngine = HapEngine.getInstance(nativeInterface.b());
    return EngineTypes.isGameEngine(hapEngine.getMode())
        ?  AdControllerFactory.getGameController()
        : AdControllerFactory.getDefaultController();
  }

  /**
   * Fills the same fields in the same way as AdBase.buildRequest, so the two must be kept in step.
   */
  private AdRequest buildRequest(c_2 nativeInterface, String adUnitId) {
    AdRequest.Builder request = new AdRequest.Builder();
    request.setAdUnitId(adUnitId);
    request.setWidth(HapAppInfoUtils.getVersionCode(nativeInterface.d()));
    request.setAppId(nativeInterface.b());
    request.setPlatformId(1074);
    request.setPagePath(nativeInterface.d().e());
    return request.build();
  }

  @Override
  protected ag c() {
    return new ag("xiaomi");
  }
}
