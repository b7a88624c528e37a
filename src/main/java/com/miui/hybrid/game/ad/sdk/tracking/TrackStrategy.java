/*
 * Base type for ad event reporting strategies. Subclasses decide whether to report and which event
 * table and app id to use. track3 builds an analytics ad action from the caller's parameters plus
 * region, event and host package, attaches third-party monitor URLs and hands it to the tracker
 * for that table. getMonitorUrls supplies that URL list from the ad data. getName returns the key
 * under which TrackStrategyFactory creates each strategy.
 */
package com.miui.hybrid.game.ad.sdk.tracking;

import android.content.Context;
import android.util.Log;

import com.miui.hybrid.game.ad.sdk.config.AdConfig;
import com.miui.hybrid.game.ad.sdk.data.AdData;
import com.miui.hybrid.game.ad.sdk.utils.DeviceInfo;
import com.xiaomi.analytics.Actions;
import com.xiaomi.analytics.AdAction;
import com.xiaomi.analytics.Analytics;
import com.xiaomi.analytics.LogEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class TrackStrategy {

  public abstract String getName();

  public abstract void report(
      Context context, AdData adData, String eventType, Map<String, Object> requestParams);

  /**
   * Caller entries are copied by runtime type: only String, Integer, JSONObject and Long values
   * are carried, and any other type is skipped silently. The n, e and p entries are added after
   * the caller's entries.
   */
  public void track3(
      Context context,
      String eventType,
      List<String> thirdPartyMonitorUrls,
      Map<String, Object> requestParams,
      String eventTableName,
      String packageName) {
    Analytics analytics = Analytics.getInstance(context);
    if (AdConfig.debug) {
      analytics.setDebugOn(true);
    }
    AdAction adAction = Actions.newAdAction(eventType);
    if (requestParams != null) {
      // This removes currentPosition from the caller's own map, so the caller sees that entry gone
      // once the call returns.
      requestParams.remove("currentPosition");
      for (Map.Entry<String, Object> entry : requestParams.entrySet()) {
        if (entry.getValue() instanceof String) {
          adAction.addParam(entry.getKey(), (String) entry.getValue());
        } else if (entry.getValue() instanceof Integer) {
          adAction.addParam(entry.getKey(), ((Integer) entry.getValue()).intValue());
        } else if (entry.getValue() instanceof JSONObject) {
          adAction.addParam(entry.getKey(), (JSONObject) entry.getValue());
        } else if (entry.getValue() instanceof Long) {
          adAction.addParam(entry.getKey(), ((Long) entry.getValue()).longValue());
        }
      }
    }
    adAction.addParam("n", DeviceInfo.getRegion(context).toUpperCase());
    adAction.addParam("e", eventType);
    adAction.addParam("p", context.getPackageName());
    adAction.addAdMonitor(thirdPartyMonitorUrls);
    if (AdConfig.debug) {
      Log.v("AdTrack", "thirdPartyMonitorUrls " + Arrays.toString(thirdPartyMonitorUrls.toArray()));
    }
    // The tracker is looked up by event table name, and the event is sent under the given package
    // name tagged with the advertising id type.
    analytics
        .getTracker(eventTableName)
        .track(packageName, adAction, LogEvent.IdType.TYPE_AAID);
  }

  /**
   * Only VIEW and CLICK read a URL array, and eventType must be non-null for the equals calls. Any
   * other event, a missing value or a value that is not a JSONArray yields an empty list, never
   * null. Elements that cannot be read as strings are logged and skipped, so the list can be
   * shorter than the array.
   */
  List<String> getMonitorUrls(AdData adData, String eventType) {
    List<String> thirdPartyMonitorUrls = new ArrayList<>();
    Object result = null;
    if (eventType.equals("VIEW")) {
      result = adData.getValue("viewMonitorUrls");
    } else if (eventType.equals("CLICK")) {
      result = adData.getValue("clickMonitorUrls");
    }
    if (result instanceof JSONArray) {
      JSONArray jsonArray = (JSONArray) result;
      for (int i = 0; i < jsonArray.length(); i++) {
        try {
          thirdPartyMonitorUrls.add(jsonArray.getString(i));
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
    return thirdPartyMonitorUrls;
  }
}
