/*
 * Reports ad events under the strategy name MultipleSources through the base class's track3 path.
 * An ad type above 2000 reaches an empty method and sends nothing. A type from 1001 to 2000
 * resolves an event table key and an app id, then calls track3 with them and the event's monitor
 * URLs. A type of 1000 or less sends nothing.
 */
package com.miui.hybrid.game.ad.sdk.tracking;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.miui.hybrid.game.ad.sdk.config.AdConfig;
import com.miui.hybrid.game.ad.sdk.data.AdData;

import java.util.Map;

class MultipleSourcesTrack extends TrackStrategy {

  @Override
  public String getName() {
    return "MultipleSources";
  }

  @Override
  public void report(
      Context context, AdData adData, String eventType, Map<String, Object> requestParams) {
    int level = adData.getType();
    if (level > 2000) {
      skipHighLevel(adData, eventType);
    } else if (level > 1000) {
      trackWithConfig(context, adData, eventType, requestParams);
    }
  }

  private void trackWithConfig(
      Context context, AdData adData, String eventType, Map<String, Object> requestParams) {
    Pair<String, String> pair = getConfigKeyAndAppId(adData);
    track3(
        context,
        eventType,
        getMonitorUrls(adData, eventType),
        requestParams,
        pair.first,
        pair.second);
  }

  /**
   * Each value comes from the ad's nested parameters object. A missing or empty configKey falls
   * back to the shared AdConfig.eventTableName, and a missing or empty configAppId falls back to a
   * fixed system package name. The two fallbacks apply independently.
   */
  private Pair<String, String> getConfigKeyAndAppId(AdData adData) {
    String configKey = (String) adData.getNestedValue("parameters", "configKey");
    if (TextUtils.isEmpty(configKey)) {
      configKey = AdConfig.eventTableName;
    }
    String packageName = (String) adData.getNestedValue("parameters", "configAppId");
    if (TextUtils.isEmpty(packageName)) {
      packageName = "com.miui.systemAdSolution";
    }
    return Pair.create(configKey, packageName);
  }

  private void skipHighLevel(AdData adData, String eventType) {}
}
