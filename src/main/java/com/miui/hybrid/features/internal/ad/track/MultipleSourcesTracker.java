/*
 * Routes an ad event to one of three reporting paths by the numeric type of the response. External
 * ads are posted as JSON to the external tracking endpoint, supplement ads are only counted in
 * platform statistics, and Mimo ads are sent as an analytics AdAction with monitor URLs. Each path
 * ends with trackPlatform, using the path name followed by the event as the tag. A type of 1000 or
 * less matches no path, so the event is not reported anywhere.
 */
package com.miui.hybrid.features.internal.ad.track;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import com.miui.hybrid.features.internal.ad.config.AdEndpoints;
import com.miui.hybrid.features.internal.ad.data.AdResponse;

class MultipleSourcesTracker extends AdTracker {
   @Override
   public void track(Context context, AdResponse response, String event, String eventType, Map<String, Object> extras) {
      // The ad type range tells which source served the ad
      byte source = 0;
      int type = response.getType();
      // Ranges are tested from the top: 3500 goes external, 2001 (the type SupplementRequest
      // sends) goes to supplement, 1500 goes to Mimo, and 1000 or below leaves source at 0.
      if (type > 3000) {
         source = 1;
      } else if (type > 2000) {
         source = 2;
      } else if (type > 1000) {
         source = 3;
      }

      switch(source) {
      case 1:
         this.trackExternal(response, event, eventType);
         break;
      case 2:
         this.trackSupplement(response, event, eventType);
         break;
      case 3:
         this.trackMimo(context, response, event, eventType, extras);
      }

   }

   private void trackSupplement(AdResponse response, String event, String eventType) {
      StringBuilder builder = new StringBuilder();
      builder.append("supplement");
      builder.append(event);
      this.trackPlatform(response, builder.toString(), eventType);
   }

   private void trackExternal(AdResponse response, String event, String eventType) {
      JSONObject body = new JSONObject();

      // A JSONException is swallowed, so the body may hold only the fields added before it; "ex"
      // is the pass-back value of the ad.
      try {
         body.put("id", response.getAdField("ex"));
         body.put("adType", response.getType());
         body.put("action", eventType);
      } catch (JSONException e) {
      }

      Request request = (new okhttp3.Request.Builder()).url(AdEndpoints.EXTERNAL_TRACK_URL).method("POST", RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
      // enqueue returns at once, so the statistics event below is sent without waiting for the
      // POST; failures are ignored and only a response body is logged.
      org.hapjs.common.net.e.a().b().newCall(request).enqueue(new Callback() {
         @Override
         public void onResponse(Call call, Response response) throws IOException {
            if (response.body() != null) {
               Log.i("MultipleSourcesTrack", "track response: " + response.body().string());
            }

         }

         @Override
         public void onFailure(Call call, IOException e) {
         }
      });
      StringBuilder builder = new StringBuilder();
      builder.append("external");
      builder.append(event);
      this.trackPlatform(response, builder.toString(), eventType);
   }

   private void trackMimo(Context context, AdResponse response, String event, String eventType, Map<String, Object> extras) {
      // configKey and appId come from the ad's "parameters" object, with fixed defaults.
      Pair<String, String> config = this.getTrackerConfig(response);
      // eventType is both the AdAction name and the selector for the VIEW or CLICK monitor list.
      this.sendAdAction(context, eventType, this.getMonitorUrls(response, eventType), extras, config.first, config.second);
      StringBuilder builder = new StringBuilder();
      builder.append("mimo");
      builder.append(event);
      this.trackPlatform(response, builder.toString(), eventType);
   }

   private Pair<String, String> getTrackerConfig(AdResponse response) {
      String value = (String)response.getNestedAdField("parameters", "configKey");
      String configKey = value;
      // A missing or empty value falls back to the default: a response without parameters yields
      // ("hybridplatform_adfeedback", "com.miui.hybrid").
      if (TextUtils.isEmpty(value)) {
         configKey = "hybridplatform_adfeedback";
      }

      String configAppId = (String)response.getNestedAdField("parameters", "configAppId");
      value = configAppId;
      if (TextUtils.isEmpty(configAppId)) {
         value = "com.miui.hybrid";
      }

      return Pair.create(configKey, value);
   }

   @Override
   public String getName() {
      return "MultipleSources";
   }
}
