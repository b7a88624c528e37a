/*
 * Base for ad objects that build an AdRequest, create an AdView and optionally initialize it, and
 * convert sizes between design units and real pixels. The constructor picks the game or default
 * controller from the engine mode, builds the request, asks the subclass for its view, then passes
 * itself to aa.a().a and keeps the result in handle. b() later destroys the view. Subclasses
 * supply createAdInstance and may override shouldAttach.
 */
package com.miui.hybrid.features.internal.ad;

import android.app.Activity;

import com.miui.hybrid.EngineTypes;
import com.miui.hybrid.HapAppInfoUtils;
import com.miui.hybrid.features.internal.ad.controller.AdControllerFactory;

import org.hapjs.bridge.w;
import org.hapjs.bridge.aa;
import org.hapjs.bridge.c_2;
import org.hapjs.common.utils.DisplayUtil;
import org.hapjs.render.jsruntime.a.g;
import org.hapjs.runtime.HapEngine;

public abstract class AdBase implements aa.b {
  AdControllerFactory.Controller adType;
  AdRequest request;
  AdView adInstance;
  private boolean designMode;
  private int designWidth;
  private float density;
  g handle;

  /**
   * createAdInstance and shouldAttach are called from here, before any subclass field initializers
   * run, so overrides must not rely on subclass fields. The request is built before the view so
   * that initialize receives it. density is assigned last, so size conversions give meaningful
   * results only after construction ends.
   */
  AdBase(Activity activity, c_2 nativeInterface, w hybridManager, String slotId) {
    HapEngine hapEngine = HapEngine.getInstance(nativeInterface.b());
    designMode = EngineTypes.isGameEngine(hapEngine.getMode());
    adType =
        designMode ? AdControllerFactory.getGameController() : AdControllerFactory.getDefaultController();
    designWidth = hapEngine.getDesignWidth();
    request = buildRequest(nativeInterface, slotId);
    adInstance = createAdInstance();
    if (shouldAttach()) {
      adInstance.initialize(activity, request);
    }
    handle = aa.a().a(hybridManager, this);
    density = nativeInterface.a().getResources().getDisplayMetrics().density;
  }

  public AdRequest buildRequest(c_2 nativeInterface, String slotId) {
    AdRequest.Builder request = new AdRequest.Builder();
    request.setAdUnitId(slotId);
    request.setWidth(
        HapAppInfoUtils.getVersionCode(nativeInterface.d()));
    request.setAppId(nativeInterface.b());
    request.setPlatformId(1074);
    request.setPagePath(nativeInterface.d().e());
    return request.build();
  }

  public abstract AdView createAdInstance();

  public boolean shouldAttach() {
    return true;
  }

  public AdRequest getRequest() {
    return request;
  }

  public void setSlotId(String slotId) {
    // Replaces request with a new copy that differs only in the unit id. The earlier AdRequest
    // object is not changed, and adInstance is not re-initialized here.
    request = new AdRequest.Builder(request).setAdUnitId(slotId).build();
  }

  @Override
  public void b() {
    // Guards against a subclass whose createAdInstance returned null.
    if (adInstance != null) {
      adInstance.destroy();
    }
  }

  // Game mode scales by screen density, otherwise by the app's design width.
  public float toRealPx(float value) {
    // In game mode at density 2.75, 100 design units become 275 pixels.
    return designMode ? value * density : DisplayUtil.getRealPxByWidth(value, designWidth);
  }

  public float toDesignPx(float px) {
    // Game mode rounds to a whole number: 300 px at density 2.75 is 109.09, returned as 109.0.
    return designMode ? Math.round(px / density) : DisplayUtil.getDesignPxByWidth(px, designWidth);
  }
}
