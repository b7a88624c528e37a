/*
 * Builds the JSON body for the multiple-sources ad endpoint and wraps the endpoint's replies.
 * createRequestBuilder fills one AdRequest.Builder with ad unit and page values from the caller,
 * device and build fields, hashed and platform identifiers, network and locale values from
 * UserInfo, and a refId from the runtime's statistics parameters. buildRequestJson serialises that
 * builder, and parseResponse attaches the tracker and action chosen in the constructor to every
 * AdResponse. Subclasses change single fields by overriding createRequestBuilder.
 */
package com.miui.hybrid.features.internal.ad.net;

import android.content.Context;
import android.os.Build;

import com.miui.deviceid.IdentifierManager;
import com.miui.hybrid.features.internal.ad.action.ActionFactory;
import com.miui.hybrid.features.internal.ad.config.AdEndpoints;
import com.miui.hybrid.features.internal.ad.data.AdRequest;
import com.miui.hybrid.features.internal.ad.data.AdResponse;
import com.miui.hybrid.features.internal.ad.track.TrackerFactory;
import com.miui.hybrid.features.internal.ad.utils.UserInfo;

import java.util.Locale;

import org.hapjs.k.c;
import org.json.JSONException;
import org.json.JSONObject;

class MultipleSourcesRequest extends AdRequester {
   protected int adType;

   /**
    * TrackerFactory maps "MultipleSources" to MultipleSourcesTracker, so events from these
    * responses are routed by the ad type range.
    */
   MultipleSourcesRequest(int adType) {
      this.trackInfo = TrackerFactory.createTracker("MultipleSources");
      this.actionInfo = ActionFactory.create("MultipleSourcesAction");
      this.adType = adType;
   }

   @Override
   protected String buildRequestJson(Context context, com.miui.hybrid.features.internal.ad.AdRequest params) {
      // Always goes through the overridable createRequestBuilder, so a subclass override such as
      // SupplementRequest's type change reaches the JSON sent.
      return this.createRequestBuilder(context, params).build().toJson().toString();
   }

   /**
    * Returns the builder rather than the built request so subclasses can change single fields, as
    * SupplementRequest does with the type.
    */
   protected AdRequest.Builder createRequestBuilder(Context context, com.miui.hybrid.features.internal.ad.AdRequest params) {
      AdRequest.Builder builder = new AdRequest.Builder();
      builder.upId = params.getAdUnitId();
      builder.version = "2.0";
      // Default request type; SupplementRequest overwrites it with 2001 after this method returns.
      builder.type = -1;
      builder.os = "android";
      builder.make = Build.MANUFACTURER.toLowerCase(Locale.US);
      builder.model = Build.MODEL;
      builder.device = Build.DEVICE;
      builder.miuiVersion = Build.VERSION.INCREMENTAL;
      builder.androidVersion = Build.VERSION.RELEASE;
      builder.platformVersion = 1074;
      // Configuration.ORIENTATION_LANDSCAPE is 2, so landscape sends 3 and every other value,
      // portrait or undefined, sends 1.
      builder.orientation = context.getResources().getConfiguration().orientation == 2 ? 3 : 1;
      builder.ua = UserInfo.getUserAgent(context);
      // UserInfo caches the hash after the first non-empty result; only the lowercasing is done on
      // every request.
      builder.imei = UserInfo.getImeiMd5(context).toLowerCase();
      builder.udId = IdentifierManager.getUDID(context);
      builder.oaId = IdentifierManager.getOAID(context);
      builder.vaId = IdentifierManager.getVAID(context);
      builder.aaId = IdentifierManager.getAAID(context);
      builder.androidId = UserInfo.getAndroidId(context);
      builder.connectionType = UserInfo.getNetworkType(context);
      builder.country = UserInfo.getRegion();
      builder.locale = UserInfo.getLocale();
      builder.packageName = params.getAppId();
      builder.appVersion = params.getPagePath();
      builder.adsCount = 1;
      // The constructor's adType is sent as adStyle, not as the request type.
      builder.adStyle = this.adType;
      builder.sdkVersion = "2.2.0";
      builder.chameleonPluginVersion = "2.2.0";
      builder.refId = this.getStatisticsParams();
      return builder;
   }

   private String getStatisticsParams() {
      c params = c.a();
      // With nothing from c.a() the refId is sent as an empty string rather than null.
      if (params == null) {
         return "";
      } else {
         c copy = params.i();
         copy.b(copy.d());
         return copy.toString();
      }
   }

   @Override
   protected AdResponse parseResponse(JSONObject json) throws JSONException {
      // The tracker and action stored in the constructor are attached here, so later events on
      // this response reach that tracker.
      AdResponse response = new AdResponse(json);
      response.setTrackData(this.trackInfo);
      response.setActionData(this.actionInfo);
      return response;
   }

   @Override
   protected String getRequestUrl() {
      return AdEndpoints.MULTIPLE_SOURCES_URL;
   }
}
