/*
 * Variant of MultipleSourcesRequest that sends request type 2001 and reports events through
 * SupplementTracker, while reusing the parent's fields, endpoint and action.
 */
package com.miui.hybrid.features.internal.ad.net;

import android.content.Context;

import com.miui.hybrid.features.internal.ad.action.ActionFactory;
import com.miui.hybrid.features.internal.ad.data.AdRequest;
import com.miui.hybrid.features.internal.ad.data.AdResponse;
import com.miui.hybrid.features.internal.ad.track.TrackerFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplementRequest extends MultipleSourcesRequest {
   public SupplementRequest(int adType) {
      super(adType);
      // The parent constructor already stored a MultipleSources tracker; replacing it sends this
      // request's events to SupplementTracker, which only reports "groupSupplement" statistics.
      this.trackInfo = TrackerFactory.createTracker("Supplement");
      this.actionInfo = ActionFactory.create("MultipleSourcesAction");
   }

   @Override
   protected AdResponse parseResponse(JSONObject json) throws JSONException {
      AdResponse response = new AdResponse(json);
      response.setTrackData(this.trackInfo);
      response.setActionData(this.actionInfo);
      return response;
   }

   @Override
   protected AdRequest.Builder createRequestBuilder(Context context, com.miui.hybrid.features.internal.ad.AdRequest params) {
      AdRequest.Builder builder = super.createRequestBuilder(context, params);
      // Replaces the parent's -1; every other field stays as the parent built it.
      builder.type = 2001;
      return builder;
   }
}
