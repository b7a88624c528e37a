/*
 * Banner sub-feature "service.ad.banner". One handler applies a new style to an existing banner;
 * the other returns the banner's current style as JSON.
 */
package com.miui.hybrid.features.internal.ad.adapter;

import android.util.Log;

import com.miui.hybrid.features.internal.ad.adapter.instance.BannerAdInstance;

import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.hapjs.features.ad.BannerAd;
import org.json.JSONException;
import org.json.JSONObject;

public class MiBannerAd extends BannerAd {
  @Override
  public String a() {
    return "service.ad.banner";
  }

  @Override
  protected void a(af request, org.hapjs.features.ad.b.b instanceObject) throws JSONException {
    JSONObject arg = request.c().optJSONObject("value");
    // A missing "value" object is only logged, and the banner keeps its previous style.
    if (arg == null) {
      Log.w("BannerAd", "setStyle: style can not be empty");
      return;
    }
    org.hapjs.features.ad.b.b.a style = BannerAdInstance.parseStyle(request.e(), arg);
    instanceObject.a(style);
  }

  @Override
  protected ag b(af request, org.hapjs.features.ad.b.b instanceObject) throws JSONException {
    // The instance must be a BannerAdInstance, or the cast throws. bannerJson is null when no
    // style has been set.
    JSONObject bannerJson = ((BannerAdInstance) instanceObject).getBannerJson();
    return new ag(bannerJson);
  }
}
