/*
 * Maps a strategy name to a new TrackStrategy instance on every call. Each name matches a class's
 * getName value exactly, including case. An empty, null or unknown name returns null, so callers
 * must check the result.
 */
package com.miui.hybrid.game.ad.sdk.tracking;

import android.text.TextUtils;

public class TrackStrategyFactory {
  public static TrackStrategy create(String trackStrategy) {
    if (TextUtils.isEmpty(trackStrategy)) {
      return null;
    }
    TrackStrategy trackUtil = null;
    switch (trackStrategy) {
      case "MultipleSources":
        trackUtil = new MultipleSourcesTrack();
        break;
      case "MultipleSourcesTrackOld":
        trackUtil = new LegacyMultipleSourcesTrack();
        break;
      case "Supplement":
        trackUtil = new SupplementTrack();
        break;
    }

    return trackUtil;
  }
}
