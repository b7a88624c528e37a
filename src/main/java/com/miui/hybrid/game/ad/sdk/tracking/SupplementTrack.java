/*
 * Strategy created for the name Supplement; its report does nothing, so events routed to it are
 * dropped without any analytics call.
 */
package com.miui.hybrid.game.ad.sdk.tracking;

import android.content.Context;

import com.miui.hybrid.game.ad.sdk.data.AdData;

import java.util.Map;

class SupplementTrack extends TrackStrategy {

  @Override
  public String getName() {
    return "Supplement";
  }

  @Override
  public void report(
      Context context, AdData adData, String eventType, Map<String, Object> requestParams) {}
}
