/*
 * Reports ad events under the strategy name MultipleSourcesTrackOld through the base class's
 * track3 path. report picks a branch from the ad's type. Above 2000 it calls an empty method, so
 * nothing is sent. From 1001 to 2000 it resolves an event table key and an app id from the ad's
 * nested parameters and passes them, with the event's monitor URLs, to track3. A type of 1000 or
 * less sends nothing.
 */
package com.miui.hybrid.game.ad.sdk.tracking;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.miui.hybrid.game.ad.sdk.data.AdData;

import java.util.Map;

class LegacyMultipleSourcesTrack extends TrackStrategy {

  @Override
  public String getName() {
    return "MultipleSourcesTrackOld";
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
   * Reads parameters.configKey and parameters.configAppId independently. A missing or empty value
   * falls back to its own fixed default, so neither half of the pair is ever empty.
   */
  private Pair<String, String> getConfigKeyAndAppId(AdData adData) {
    String configKey = (String) adData.getNestedValue("parameters", "configKey");
    if (TextUtils.isEmpty(configKey)) {
      configKey = "h2_tinygame_mibanner";
    }
    String packageName = (String) adData.getNestedValue("parameters", "configAppId");
    if (TextUtils.isEmpty(packageName)) {
      packageName = "com.h5gamecenter.h2mgc";
    }
    return Pair.create(configKey, packageName);
  }

  private void skipHighLevel(AdData adData, String eventType) {}
}
