/*
 * Sets up the interstitial ad controller. The requester style is chosen from the request width,
 * and the view is an InterstitialAdView that reports to the base class's AdEventListener. The
 * response's "assets" array is turned into a single downloadable asset.
 */
package com.miui.hybrid.features.internal.ad.controller;

import com.miui.hybrid.features.internal.ad.AdViewApi;
import com.miui.hybrid.features.internal.ad.assets.model.AdAssets;
import com.miui.hybrid.features.internal.ad.data.AdResponse;
import com.miui.hybrid.features.internal.ad.net.AdRequester;
import com.miui.hybrid.features.internal.ad.net.AdRequesterFactory;
import com.miui.hybrid.features.internal.ad.view.InterstitialAdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AssetAdInterface extends BaseAdInterface {

    @Override
    protected AdRequester createLoader() {
        // This reads loadParams, so initialize must already have stored the request. A width of 0
        // gives style 21; any other width gives 20.
        int style = (loadParams.getWidth() == 0 ? 21 : 20);
        return AdRequesterFactory.create(style);
    }

    @Override
    protected AdViewApi createAdView() {
        return new InterstitialAdView(new AdEventListener());
    }

    @Override
    protected List<AdAssets> createAssets(AdResponse entity) {
        JSONArray arrAssets = (JSONArray) entity.getAdField("assets");

        try {
            List<AdAssets> assetsList = new ArrayList<>();
            // Only the first array element becomes an asset, and any extra entries are ignored. An
            // empty array, or a missing "materialType" or "url" key, makes the JSON call throw,
            // and the method then returns null.
            JSONObject asset = arrAssets.getJSONObject(0);
            int materialType = asset.getInt("materialType");

            AdAssets assets = new AdAssets();
            assets.name = "assets";
            assets.url = asset.getString("url");
            assets.materialType = materialType;

            assetsList.add(assets);
            return assetsList;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
}
