/*
 * Sends the ad request as a JSON body built from an AdRequest.Builder filled with app config,
 * device identifiers, orientation and locale, to a fixed endpoint. buildRequestInfo is the hook
 * subclasses override to change fields before the builder is built, and parseAd wraps the whole
 * data object, attaching this class's tracking strategy and action handler.
 */
package com.miui.hybrid.game.ad.sdk.request;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.miui.deviceid.IdentifierManager;
import com.miui.hybrid.game.ad.sdk.action.ActionFactory;
import com.miui.hybrid.game.ad.sdk.data.AdData;
import com.miui.hybrid.game.ad.sdk.data.AdRequest;
import com.miui.hybrid.game.ad.sdk.provider.AdConfig;
import com.miui.hybrid.game.ad.sdk.tracking.TrackStrategyFactory;
import com.miui.hybrid.game.ad.sdk.utils.DeviceInfo;

import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

class TrackOldRequester extends AdRequester {
    protected int sourceType;

    TrackOldRequester(int sourceType) {
        adInfoSource = TrackStrategyFactory.create("MultipleSourcesTrackOld");
        adAction = ActionFactory.create("MultipleSourcesAction", sourceType);
        this.sourceType = sourceType;
    }

    @Override
    protected RequestBody buildBody(Context context, AdConfig adConfig) {
        AdRequest.Builder builder = buildRequestInfo(context, adConfig);
        AdRequest request = builder.build();
        // With no charset in the media type, OkHttp encodes the JSON text as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), request.toJson().toString());
        return body;
    }

    protected AdRequest.Builder buildRequestInfo(Context context, AdConfig adConfig) {
        AdRequest.Builder reqInfo = new AdRequest.Builder();
        reqInfo.upId = adConfig.getAppId();
        reqInfo.version = "2.0";
        // -1 is the default; SupplementRequester replaces it with 2001.
        reqInfo.adType = -1;
        reqInfo.os = "android";
        reqInfo.make = Build.MANUFACTURER.toLowerCase(Locale.US);
        reqInfo.model = Build.MODEL;
        reqInfo.device = Build.DEVICE;
        reqInfo.miuiVersion = Build.VERSION.INCREMENTAL;
        reqInfo.androidVersion = Build.VERSION.RELEASE;
        reqInfo.platformVersion = adConfig.getType();

        Configuration configuration = context.getResources().getConfiguration();
        // Landscape is sent as 3 and every other orientation, including portrait and undefined, as
        // 1.
        reqInfo.orientation = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 1;

        reqInfo.ua = DeviceInfo.getUserAgent(context);
        reqInfo.imei = DeviceInfo.getImei(context).toLowerCase();
        reqInfo.udId = IdentifierManager.getUDID(context);
        reqInfo.oaId = IdentifierManager.getOAID(context);
        reqInfo.vaId = com.miui.deviceid.IdentifierManager.getVAID(context);
        reqInfo.aaId = com.miui.deviceid.IdentifierManager.getAAID(context);
        reqInfo.androidId = DeviceInfo.getAndroidId(context);
        reqInfo.connectionType = DeviceInfo.getNetworkType(context);
        reqInfo.country = DeviceInfo.getCountry();
        reqInfo.locale = DeviceInfo.getLocale();
        // The placement id goes out as packageName and the slot id as packageVersion.
        reqInfo.packageName = adConfig.getPlacementId();
        reqInfo.packageVersion = adConfig.getSlotId();
        reqInfo.adsCount = 1;
        // adStyle carries the raw type passed to the constructor.
        reqInfo.adStyle = sourceType;
        reqInfo.sdkVersion = "2.2.0";
        reqInfo.chameleonPluginVersion = "2.2.0";
        reqInfo.ref = "";

        return reqInfo;
    }

    @Override
    protected AdData parseAd(JSONObject jsonObject) throws JSONException {
        // Unlike MultipleSourcesRequester, this neither requires an "info" object nor calls
        // setType.
        AdData adData = new AdData(jsonObject);
        adData.setTrackAction(adInfoSource);
        adData.setActionHandler(adAction);
        return adData;
    }

    @Override
    protected String getRequestUrl() {
        return "https://ads.example/api/v1/ad/fetchAll";
    }
}
