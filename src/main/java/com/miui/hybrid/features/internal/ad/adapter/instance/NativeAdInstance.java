/*
 * The constructor builds and initializes the native view and wires its errors and a one-time load
 * listener. The load listener turns the response into the list object, and send substitutes that
 * object into onLoad events.
 */
package com.miui.hybrid.features.internal.ad.adapter.instance;

import android.app.Activity;

import com.miui.hybrid.features.internal.ad.AdRequest;
import com.miui.hybrid.features.internal.ad.AdView;
import com.miui.hybrid.features.internal.ad.controller.AdControllerFactory;
import com.miui.hybrid.features.internal.ad.data.AdResponse;

import org.hapjs.bridge.ag;
import org.hapjs.bridge.e;
import org.hapjs.features.ad.b.f;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Native ad: only the ad data is loaded, and the page draws it. The load event carries the ads
 * as {adList: [...]}.
 */
public class NativeAdInstance extends f {
  private final Activity activity;
  private final AdView adView;
  /**
   * Set by the load listener and read by send; volatile makes a value written on one thread
   * visible on another. It is null until a load parses and after a parse failure.
   */
  private volatile JSONObject adList;

  public NativeAdInstance(AdControllerFactory.Controller adController, Activity activity, AdRequest adRequest) {
    this.activity = activity;
    adView = adController.createNativeView();
    adView.initialize(activity, adRequest);
    adView.setErrorListener(this::a);
    adView.addOnceLoadListener(new AdView.LoadListener() {
      @Override
      public void onLoad(AdResponse response) {
        if (response != null) {
          try {
            // The response's toString is parsed as JSON. If adInfos is absent, adList becomes {},
            // because put with a null value removes the key. A null response leaves any earlier
            // value untouched.
            adList = new JSONObject().put("adList", new JSONObject(response.toString()).optJSONArray("adInfos"));
          } catch (JSONException ex) {
            adList = null;
          }
        }
        e();
      }

      @Override
      public void onError2(int errorCode, int reason, String errorMessage) {
        a(errorCode, errorMessage);
      }
    });
  }

  @Override
  protected void send(String event, ag response) {
    // Only an onLoad event with a stored list is replaced, so after a failed parse onLoad still
    // goes out with the original response.
    super.send(event, "onLoad".equals(event) && adList != null ? new ag(adList) : response);
  }

  @Override
  public String c() {
    return "service.ad.native";
  }

  @Override
  public void a() {
    adView.destroy();
  }

  @Override
  public void a(e callback) {
    adView.attachActivity(activity);
    callback.a(ag.a);
  }

  @Override
  public void b() {
    adView.destroy();
  }
}
