/*
 * Reuses the JSON request of TrackOldRequester but marks it as ad type 2001 and tracks results
 * with its own strategy; parsing wraps the whole data object and sets no type.
 */
package com.miui.hybrid.game.ad.sdk.request;

import android.content.Context;

import com.miui.hybrid.game.ad.sdk.action.ActionFactory;
import com.miui.hybrid.game.ad.sdk.data.AdData;
import com.miui.hybrid.game.ad.sdk.data.AdRequest;
import com.miui.hybrid.game.ad.sdk.provider.AdConfig;
import com.miui.hybrid.game.ad.sdk.tracking.TrackStrategyFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplementRequester extends TrackOldRequester {
    public SupplementRequester(int sourceType) {
        super(sourceType);
        // The super constructor has already set both fields; these lines overwrite them, so the
        // Supplement strategy is what parsed ads carry.
        adInfoSource = TrackStrategyFactory.create("Supplement");
        adAction = ActionFactory.create("MultipleSourcesAction", sourceType);
    }

    @Override
    protected AdData parseAd(JSONObject jsonObject) throws JSONException {
        AdData adData = new AdData(jsonObject);
        adData.setTrackAction(adInfoSource);
        adData.setActionHandler(adAction);
        return adData;
    }

    @Override
    protected AdRequest.Builder buildRequestInfo(Context context, AdConfig adConfig) {
        AdRequest.Builder builder = super.buildRequestInfo(context, adConfig);
        builder.adType = 2001;
        return builder;
    }
}
