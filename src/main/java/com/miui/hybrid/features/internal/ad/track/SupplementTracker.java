/*
 * Tracker for SupplementRequest responses that makes no network call and sends no AdAction: each
 * event goes only to platform statistics, tagged "groupSupplement" followed by the event name.
 */
package com.miui.hybrid.features.internal.ad.track;

import android.content.Context;

import java.util.Map;

import com.miui.hybrid.features.internal.ad.data.AdResponse;

class SupplementTracker extends AdTracker {
   @Override
   public void track(Context context, AdResponse response, String event, String eventType, Map<String, Object> extras) {
      StringBuilder builder = new StringBuilder();
      builder.append("groupSupplement");
      builder.append(event);
      this.trackPlatform(response, builder.toString(), eventType);
   }

   @Override
   public String getName() {
      return "Supplement";
   }
}
