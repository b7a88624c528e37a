/*
 * Interstitial ad that wraps the AdView obtained from the given controller and bridges its events
 * to the runtime's interstitial base class. The constructor initializes the view with the request
 * and wires the error, close and load listeners. show attaches the view to the activity, and
 * release and destroy both destroy the view.
 */
package com.miui.hybrid.features.internal.ad.adapter.instance;

import android.app.Activity;
import android.util.Log;

import com.miui.hybrid.features.internal.ad.AdRequest;
import com.miui.hybrid.features.internal.ad.AdView;
import com.miui.hybrid.features.internal.ad.controller.AdControllerFactory;
import com.miui.hybrid.features.internal.ad.data.AdResponse;

import org.hapjs.bridge.ag;
import org.hapjs.bridge.e;
import org.hapjs.features.ad.b.c;
import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialAdInstance extends c {
  private final AdRequest adRequest;
  private final Activity activity;
  private final AdView adView;

  public InterstitialAdInstance(AdControllerFactory.Controller adController, Activity activity, AdRequest adRequest) {
    this.adRequest = adRequest;
    this.activity = activity;
    // The view comes from getView, not createView as in BannerAdInstance. No bounds or resize
    // listener are set for interstitials.
    adView = adController.getView();
    adView.initialize(activity, this.adRequest);
    adView.setErrorListener(this::onErrorInternal);
    adView.setCloseListener(this::onVisibilityChange);
    // The first load result is forwarded: a load goes to e() and an error goes to a(errorCode,
    // errorMessage).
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
  }

  private void onErrorInternal(int errorCode, String errorMessage) {
    Log.i("InterstitialAdInstance", "onError: code:" + errorCode + " msg:" +errorMessage);
    a(errorCode, errorMessage);
  }

  private void onVisibilityChange(boolean closed) {
    f();
  }

  @Override
  public void a() {
    Log.d("InterstitialAdInstance", "destroy: ");
    adView.destroy();
  }

  @Override
  public void a(e callback) {
    Log.d("InterstitialAdInstance", "show: ");
    // The show listener is replaced on each call. A load error is reported to this callback with
    // code 200 and an errCode/errMsg body, and the temporary listener then removes itself.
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
  public void b() {
    Log.d("InterstitialAdInstance", "release: ");
    // Release destroys the view, the same as a(), whereas BannerAdInstance only hides it on
    // release.
    adView.destroy();
  }
}
