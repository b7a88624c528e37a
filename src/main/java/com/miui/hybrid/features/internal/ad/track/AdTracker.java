/*
 * Base for ad event trackers: each subclass implements track and combines the shared helpers here.
 * trackPlatform sends a flat string map of ad fields to StatisticsTracker under an event tag
 * chosen by the caller. sendAdAction sends an AdAction with the caller's extras and monitor URLs
 * through the analytics library, and getMonitorUrls picks the view or click monitor list out of
 * the response. The lazily read app name is the only state kept between calls.
 */
package com.miui.hybrid.features.internal.ad.track;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.analytics.Actions;
import com.xiaomi.analytics.AdAction;
import com.xiaomi.analytics.Analytics;
import com.xiaomi.analytics.LogEvent;

import com.miui.hybrid.features.internal.ad.data.AdResponse;
import com.miui.hybrid.features.internal.ad.utils.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdTracker {
   /**
    * Passed to setDebugOn on every sendAdAction call.
    */
   public static final Boolean DEBUG = Boolean.valueOf(false);
   private String appName;

   public void trackPlatform(AdResponse response, String event, String eventType) {
      Log.i("AdTrack", "platformTrack:" + event + " eventType:" + eventType);
      // Read from the "runtime.app" system property on first use; if the property is absent it
      // stays null, is read again on the next call, and null is put into the map.
      if (this.appName == null) {
         this.appName = System.getProperty("runtime.app");
      }

      Map<String, String> params = new HashMap<>();
      params.put("e", eventType);
      // String.valueOf turns a missing field into the text "null"; upId is cast instead, so a
      // missing upId is put as a null value.
      params.put("id", String.valueOf(response.getAdField("id")));
      params.put("upId", (String)response.getAdField("upId"));
      String deeplink;
      // Only the presence of a deeplink is reported: any non-empty string gives "true", null or ""
      // gives "false".
      if (TextUtils.isEmpty((String)response.getAdField("deeplink"))) {
         deeplink = "false";
      } else {
         deeplink = "true";
      }

      params.put("deeplink", deeplink);
      params.put("targetType", String.valueOf(response.getAdField("targetType")));
      params.put("adStyle", String.valueOf(response.getAdField("adStyle")));
      params.put("appName", this.appName);
      params.put("fromType", String.valueOf(response.getType()));
      StatisticsTracker.getInstance().trackEvent(this.appName, event, params);
   }

   public void sendAdAction(Context context, String actionName, List<String> monitorUrls, Map<String, Object> extras, String configKey, String appId) {
      Analytics analytics = Analytics.getInstance(context);
      analytics.setDebugOn(DEBUG);
      AdAction adAction = Actions.newAdAction(actionName);
      if (extras != null) {
         // Removes the key from the caller's own map, so the caller no longer sees it after this
         // call.
         extras.remove("currentPosition");
         Iterator<Map.Entry<String, Object>> iterator = extras.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            // Only String, Integer, JSONObject and Long values are forwarded; values of any other
            // type, such as Boolean or Double, are dropped without a log.
            if (entry.getValue() instanceof String) {
               adAction.addParam(entry.getKey(), (String)entry.getValue());
            } else if (entry.getValue() instanceof Integer) {
               adAction.addParam(entry.getKey(), ((Integer)entry.getValue()).intValue());
            } else if (entry.getValue() instanceof JSONObject) {
               adAction.addParam(entry.getKey(), (JSONObject)entry.getValue());
            } else if (entry.getValue() instanceof Long) {
               adAction.addParam(entry.getKey(), ((Long)entry.getValue()).longValue());
            }
         }
      }

      // Network type is uppercased, e.g. "wifi" becomes "WIFI" and "4g" becomes "4G".
      adAction.addParam("n", UserInfo.getNetworkType(context).toUpperCase());
      adAction.addParam("e", actionName);
      adAction.addParam("p", context.getPackageName());
      adAction.addAdMonitor(monitorUrls);
      // configKey selects the analytics tracker, and appId is sent with the AAID id type.
      analytics.getTracker(configKey).track(appId, adAction, LogEvent.IdType.TYPE_AAID);
   }

   List<String> getMonitorUrls(AdResponse response, String eventType) {
      List<String> urls = new ArrayList<>();
      Object value;
      // Only "VIEW" and "CLICK" select a field; any other event type, a missing field or a
      // non-array value yields an empty list.
      if (eventType.equals("VIEW")) {
         value = response.getAdField("viewMonitorUrls");
      } else if (eventType.equals("CLICK")) {
         value = response.getAdField("clickMonitorUrls");
      } else {
         value = null;
      }

      if (value instanceof JSONArray) {
         JSONArray array = (JSONArray)value;

         for(int i = 0; i < array.length(); ++i) {
            try {
               urls.add(array.getString(i));
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }
      }

      return urls;
   }

   public abstract String getName();

   public abstract void track(Context context, AdResponse response, String event, String eventType, Map<String, Object> extras);
}
