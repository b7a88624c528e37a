/*
 * Sends the ad request as form fields built from device data, the ad type and the game ids stored
 * in GameIdUtil, and wraps the response's "info" object as the ad. Before any request it makes
 * sure the ids for the placement are known, loading them first and then retrying through the same
 * check. The tracking strategy and action handler made in the constructor go onto every parsed ad.
 */
package com.miui.hybrid.game.ad.sdk.request;

import android.content.Context;
import android.os.Build;

import com.miui.deviceid.IdentifierManager;
import com.miui.hybrid.game.ad.sdk.action.ActionFactory;
import com.miui.hybrid.game.ad.sdk.config.AdTypeHelper;
import com.miui.hybrid.game.ad.sdk.data.AdData;
import com.miui.hybrid.game.ad.sdk.provider.AdConfig;
import com.miui.hybrid.game.ad.sdk.tracking.TrackStrategyFactory;
import com.miui.hybrid.game.ad.sdk.utils.ChannelUtils;
import com.miui.hybrid.game.ad.sdk.utils.DeviceInfo;
import com.miui.hybrid.game.ad.sdk.utils.GameIdUtil;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form-encoded requester for config.AdConfig.adInfoUrl. Parsed data is tagged with type 1002.
 */
class MultipleSourcesRequester extends AdRequester {
    /**
     * Ad type from the factory; AdTypeHelper maps it to the "from" value sent in the body.
     */
    protected int sourceType;

    MultipleSourcesRequester(int sourceType) {
        adInfoSource = TrackStrategyFactory.create("MultipleSources");
        adAction = ActionFactory.create("MultipleSourcesAction", sourceType);
        this.sourceType = sourceType;
    }

    @Override
    public void request(final Context context, final AdConfig adConfig, final AdCallback callback) {
        // The retry in onSuccess passes through this check again, so the POST is only sent once
        // devAppIds holds the placement id; a load error becomes error 1000 with the loader's
        // message.
        if (GameIdUtil.devAppIds.containsKey(adConfig.getPlacementId())) {
            super.request(context, adConfig, callback);
            return;
        }
        GameIdUtil.loadGameIds(context, adConfig.getPlacementId(), new GameIdUtil.GameIdCallback() {
            @Override
            public void onSuccess(String placementId, String appId) {
                MultipleSourcesRequester.this.request(context, adConfig, callback);
            }

            @Override
            public void onError(String placementId, String errorMessage) {
                callback.onError(1000, 0, errorMessage);
            }
        });
    }

    @Override
    protected RequestBody buildBody(Context context, AdConfig adConfig) {
        FormBody.Builder builder = new FormBody.Builder();

        builder.add("model", Build.MODEL + "");// 手机型号
        builder.add("device", Build.DEVICE + "");// 手机代号
        builder.add("androidVersion", Build.VERSION.RELEASE + "");// Android版本
        builder.add("miuiVersion", Build.VERSION.INCREMENTAL + "");// Miui版本
        builder.add("imei", DeviceInfo.getImei(context).toLowerCase() + "");// 手机IMEI号
        builder.add("androidId", DeviceInfo.getAndroidId(context).toLowerCase() + "");// 手机android id
        builder.add("networkType", DeviceInfo.getNetworkType(context) + "");// 网络类型
        builder.add("version", "2.2.0");// 使用sdk版本;
        builder.add("country", DeviceInfo.getCountry() + "");// 地区;
        // Only types 1 to 4 add a "from" field, e.g. type 3 sends "plaque"; any other type sends
        // none.
        int adType = AdTypeHelper.getAdType(sourceType);
        switch (adType) {
            case 1:
                builder.add("from", "banner");
                break;
            case 3:
                builder.add("from", "plaque");
                break;
            case 2:
                builder.add("from", "mig3");
                break;
            case 4:
                builder.add("from", "quickFirst");
                break;
            default:
                break;
        }
        builder.add("type", "2"); // 广告样式
        builder.add("channel", ChannelUtils.getChannelId());
        // Both ids are read under one lock on GameIdUtil.class; an id that is absent is sent as
        // the text "null" by the string concatenation.
        synchronized (GameIdUtil.class) {
            builder.add("devAppId", GameIdUtil.devAppIds.get(adConfig.getPlacementId()) + "");
            builder.add("gameId", GameIdUtil.gameIds.get(adConfig.getPlacementId()) + "");
        }
        builder.add("debug", com.miui.hybrid.game.ad.sdk.config.AdConfig.debug + "");
        builder.add("oaid", IdentifierManager.getOAID(context) + "");
        builder.add("fromApp", ChannelUtils.getChannelId());
        return builder.build();
    }

    @Override
    protected AdData parseAd(JSONObject jsonObject) throws JSONException {

        // A missing or info-less data object becomes a JSONException, which request reports as
        // error 1000 "Error ad info!".
        if (jsonObject == null || !jsonObject.has("info")) {
            throw new JSONException(" ad data is null!");
        }

        AdData adData = new AdData(jsonObject.getJSONObject("info"));
        adData.setTrackAction(adInfoSource);
        adData.setActionHandler(adAction);
        adData.setType(1002);
        return adData;

    }

    @Override
    protected String getRequestUrl() {
        return com.miui.hybrid.game.ad.sdk.config.AdConfig.adInfoUrl;
    }
}
