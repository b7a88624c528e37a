/*
 * Banner ad that wraps an AdView and bridges its events to the runtime's banner base class.
 * parseStyle turns a design-unit style from JSON into real pixels, and the constructor applies
 * that style as view bounds and wires the error, close, load and resize listeners. show, hide,
 * release and destroy forward to the view. Resizes and getBannerJson convert pixel values back to
 * design units, using density in game mode and the design width otherwise.
 */
package com.miui.hybrid.features.internal.ad.adapter.instance;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.Nullable;

import com.miui.hybrid.EngineTypes;
import com.miui.hybrid.features.internal.ad.AdRequest;
import com.miui.hybrid.features.internal.ad.AdView;
import com.miui.hybrid.features.internal.ad.controller.AdControllerFactory;
import com.miui.hybrid.features.internal.ad.data.AdResponse;

import java.util.Iterator;
import java.util.Map;

import org.hapjs.bridge.ag;
import org.hapjs.bridge.c_2;
import org.hapjs.bridge.e;
import org.hapjs.common.utils.DisplayUtil;
import org.hapjs.features.ad.b.b;
import org.hapjs.runtime.HapEngine;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerAdInstance extends b {
  private final boolean designMode;
  private final int designWidth;
  private final float density;
  private final AdRequest adRequest;
  private final Activity activity;
  private final AdView adView;

  /**
   * designMode, designWidth and density are captured once here, and all later conversions use
   * them. The view comes from createView on the chosen controller. Bounds are set before
   * initialize, and the listeners are added after it.
   */
  public BannerAdInstance(c_2 nativeInterface, Activity activity, AdRequest adRequest, @Nullable a style, int callbackId) {
    super(style, callbackId);
    HapEngine hapEngine = HapEngine.getInstance(nativeInterface.b());
    designMode = EngineTypes.isGameEngine(hapEngine.getMode());
    designWidth = hapEngine.getDesignWidth();
    density = activity.getResources().getDisplayMetrics().density;
    this.adRequest = adRequest;
    this.activity = activity;
    adView = (designMode ? AdControllerFactory.getGameController() : AdControllerFactory.getDefaultController()).createView();
    if (style != null) {
      adView.setBounds(style.a(), style.b(), style.c(), style.d());
    }
    adView.initialize(activity, this.adRequest);
    adView.setErrorListener(this::onErrorInternal);
    adView.setCloseListener(this::onVisibilityChange);
    // The first load result is forwarded: a load goes to e() and an error goes to a(errorCode,
    // errorMessage). The reason code is not passed on.
    adView.addOnceLoadListener(new AdView.LoadListener() {
      @Override
      public void onLoad(AdResponse response) {
        e();
      }

      @Override
      public void onError2(int errorCode, int reason, String errorMessage) {
        a(errorCode, errorMessage);
      }
    });
    adView.setResizeListener(this::onSizeChange);
  }

  private void onErrorInternal(int errorCode, String errorMessage) {
    Log.i("BannerAdInstance", "onError: code:" + errorCode + " msg:" +errorMessage);
    a(errorCode, errorMessage);
  }

  private void onVisibilityChange(boolean closed) {
    f();
  }
  private void onSizeChange(float width, float height) {
    // Fractions are cut off, so a width of 320.7 becomes 320.
    a((int) width, (int) height);
  }

  /**
   * Stores the real-pixel size in the style, if set, then sends it in design units to every onResize
   * callback. With no callbacks, only the style is updated.
   */
  @Override
  protected void a(int width, int height) {
    Log.d("BannerAdInstance", "onResize: " + width + " - " + height);
    if (this.b != null) {
      this.b.e(width);
      this.b.f(height);
    }
    Map<String, e> mapCallback = a_4.get("onResize");
    if (mapCallback == null) return;

    JSONObject resultObject = new JSONObject();
    try {
      // In game mode at density 2.0, a 640 x 100 px banner is reported as width 320 and height 50.
      resultObject.put("width", (int) toDesignPx(width));
      resultObject.put("height", (int) toDesignPx(height));
    } catch (JSONException e) {
      e.printStackTrace();
      return;
    }
    Iterator<Map.Entry<String, e>> iterator = mapCallback.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<String, e> next = iterator.next();
      e callback = next.getValue();
      // Each callback gets its own ag, but all of them wrap the same resultObject.
      ag response = new ag(resultObject);
      callback.a(response);
    }
  }

  @Override
  public void a() {
    Log.d("BannerAdInstance", "destroy: ");
    adView.destroy();
  }

  @Override
  public void a(e callback) {
    Log.d("BannerAdInstance", "show: ");
    // Each show call replaces the show listener, so only the most recent callback is told of the
    // show. Load errors reach this callback through a temporary load listener.
    adView.setShowListener(() -> notifyShow(callback));
    adView.addOnceLoadListener(new AdView.LoadListener() {
      @Override
      public void onLoad(AdResponse response) {
        adView.removeLoadListener(this);
      }

      @Override
      public void onError2(int errorCode, int reason, String errorMessage) {
        JSONObject result = new JSONObject();
        try {
          result.put("errCode", errorCode);
          result.put("errMsg", errorMessage);
        } catch (JSONException e) {

        }
        // The error is sent with code 200 and an errCode/errMsg body, and the listener then
        // removes itself.
        callback.a(new ag(200, result));
        adView.removeLoadListener(this);
      }
    });
    adView.attachActivity(activity);
  }

  private static void notifyShow(e callback) {
    callback.a(ag.a);
  }

  @Override
  public void b(e callback) {
    Log.d("BannerAdInstance", "hide: ");
    // The callback is answered before hide is called, so the reply does not depend on how hiding
    // goes.
    callback.a(ag.a);
    adView.hide();
  }

  @Override
  public void b() {
    Log.d("BannerAdInstance", "release: ");
    // Release only hides the view; a() is what destroys it.
    adView.hide();
  }

  @Override
  public boolean a(a style) {
    boolean changed = super.a(style);
    // Bounds are pushed to the view only when super.a reports a change.
    if (changed) {
      adView.setBounds(style.a(), style.b(), style.c(), style.d());
    }
    return changed;
  }

  public JSONObject getBannerJson() throws JSONException {
    a style = b;
    // Null when no style has been set, for example when a banner was created without a style
    // object.
    if (style == null) {
      return null;
    }
    JSONObject jsonObject = new JSONObject();
    int[] fields = new int[]{
        style.a(),
        style.b(),
        style.c(),
        style.d(),
        style.e(),
        style.f()
    };
    String[] fieldNames = new String[]{
        "left",
        "top",
        "width",
        "height",
        "realWidth",
        "realHeight"
    };
    for (int i = 0; i < fields.length; i++) {
      // Integer.MIN_VALUE marks an unset value, which is what parseStyle stores for a missing
      // width or height, so those keys are left out. The other values are converted to design
      // units and cast to int.
      if (fields[i] != Integer.MIN_VALUE) {
        jsonObject.put(fieldNames[i], (int) toDesignPx(fields[i]));
      }
    }
    return jsonObject;
  }

  public static a parseStyle(c_2 nativeInterface, org.json.JSONObject value) throws JSONException {
    HapEngine hapEngine = HapEngine.getInstance(nativeInterface.b());
    boolean designMode = EngineTypes.isGameEngine(hapEngine.getMode());
    int designWidth = hapEngine.getDesignWidth();
    float density = nativeInterface.a().getResources().getDisplayMetrics().density;
    // Left and top default to 0 when absent, while width and height default to Integer.MIN_VALUE.
    // Present values are design units turned into real pixels and truncated: 100 at density 3.0 in
    // game mode gives 300. getInt throws JSONException for a non-numeric value, and this method
    // passes it on.
    int left = value.has("left") ? (int) toPx(designMode, density, value.getInt("left"), designWidth) : 0;
    int top = value.has("top") ? (int) toPx(designMode, density, value.getInt("top"), designWidth) : 0;
    int width = value.has("width") ? (int) toPx(designMode, density, value.getInt("width"), designWidth) : Integer.MIN_VALUE;
    int height = value.has("height") ? (int) toPx(designMode, density, value.getInt("height"), designWidth) : Integer.MIN_VALUE;
    return new a(left, top, width, height);
  }

  static float toPx(boolean designMode, float density, float px, int designWidth) {
    // Static form of the design-to-pixel conversion, so parseStyle can use it before any instance
    // exists.
    return designMode ? px * density : DisplayUtil.getRealPxByWidth(px, designWidth);
  }

  float toDesignPx(float px) {
    // Inverse of toPx. Game mode rounds: 301 px at density 2.0 gives 150.5, which rounds to 151.
    return designMode ? Math.round(px / density) : DisplayUtil.getDesignPxByWidth(px, designWidth);
  }
}
