/*
 * The constructor builds and initializes a rewarded view and wires error, close and one-time load
 * listeners to this instance. a(e) attaches the view to the activity. It answers the page's
 * callback only when the view reports that it was shown.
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
import org.hapjs.features.ad.b.f;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rewarded video wrapper with the same listener wiring as InterstitialAdInstance. The close
 * event tells the page whether the video was watched to the end.
 */
public class RewardedAdInstance extends f {
  private final Activity activity;
  private final AdView adView;

  public RewardedAdInstance(AdControllerFactory.Controller adController, Activity activity, AdRequest adRequest) {
    this.activity = activity;
    adView = adController.createRewardedView();
    adView.initialize(activity, adRequest);
    adView.setErrorListener(this::a);
    adView.setCloseListener(this::onClose);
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

  /**
   * Builds {isEnded: flag} from the value the view passes to its close listener and sends it as
   * the onClose event payload.
   */
  private void onClose(boolean isEnded) {
    JSONObject result = new JSONObject();
    try {
      result.put("isEnded", isEnded);
    } catch (JSONException ex) {
      // a plain key
    }
    send("onClose", new ag(result));
  }

  @Override
  public String c() {
    return "service.ad.rewardedVideo";
  }

  @Override
  public void a() {
    Log.d("RewardedAdInstance", "destroy: ");
    adView.destroy();
  }

  @Override
  public void a(e callback) {
    // The show listener is set before attaching, so a show reported during attachActivity still
    // reaches the callback. Unlike the native ad, the callback waits for the show rather than
    // answering at once.
    adView.setShowListener(() -> callback.a(ag.a));
    adView.attachActivity(activity);
  }

  @Override
  public void b() {
    adView.destroy();
  }
}
