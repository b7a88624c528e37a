/*
 * Renders a native ad from JSON handed in through setAdJson instead of always fetching one.
 * requestAd parses that JSON with CustomAdLoader. An ad with code 0 has its tracking replaced by
 * UserDefinedTrack, which forwards each reported action to the TrackListener, and its assets are
 * then fetched through the requester. An empty ad or code 1 falls back to NativeRender's normal
 * request. setAdJson has to be called before requestAd runs, because that is when adJson is read.
 */
package com.miui.hybrid.game.ad.sdk.provider;

import android.content.Context;

import com.miui.hybrid.game.ad.sdk.config.AdLinks.LinkInfo;
import com.miui.hybrid.game.ad.sdk.data.AdData;
import com.miui.hybrid.game.ad.sdk.request.AdRequester;
import com.miui.hybrid.game.ad.sdk.request.SupplementRequester;
import com.miui.hybrid.game.ad.sdk.tracking.TrackStrategy;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomNativeRender extends NativeRender {
    private TrackListener trackListener;
    private JSONObject adJson;

    @Override
    protected AdRequester createRequestor() {
        // Uses the same 81/82 mapping as NativeRender but builds a CustomAdLoader, which requestAd
        // relies on when it casts the requestor.
        int styleId = config.getLayoutType() == 0 ? 81 : 82;
        return new CustomAdLoader(styleId);
    }

    @Override
    protected AdProvider.AdProviderCallback createCallback3() {
        // Returning DefaultCallback instead of NativeRender's ListenerAdapter means that closing
        // this ad does not start another load.
        return new DefaultCallback();
    }

    @Override
    protected void requestAd(Context context, AdConfig config) {
        try {
            AdData adData = ((CustomAdLoader) requestor).parseAd(adJson);
            // An empty ad or code 1 defers to the normal request path, and any other nonzero code
            // leads to no further action.
            if(adData.hasNoAdInfos() || adData.getCode()==1) {
                super.requestAd(context, config);
            } else if(adData.getCode()==0) {
                // Replaces the tracker set in parseAd so that reports go to trackListener.
                adData.setTrackAction(new UserDefinedTrack());
                onFetchComplete(context, adData);

                requestor.handleAd(context, adData, new AdRequester.AssetCallback() {

                    @Override
                    public void onDownloadComplete(LinkInfo assets) {
                        onLoadAssets(assets);
                    }

                    @Override
                    public List<LinkInfo> getAssets(AdData adData) {
                        return null;
                    }

                    @Override
                    public void onDownloadFail() {
                        CustomNativeRender.this.onDownloadFail();
                    }
                });
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON is reported as a failed download, so callers get the same failure
            // signal either way.
            onDownloadFail();
        }
    }

    public void setAdJson(JSONObject adJson) {
        this.adJson = adJson;
    }

    public void setTrackListener(TrackListener trackListener) {
        this.trackListener = trackListener;
    }

    public interface TrackListener {
        void onTrack(String track, Map<String, Object> extras);
    }

    class CustomAdLoader extends SupplementRequester {
        CustomAdLoader(int requestType) {
            super(requestType);
        }

        @Override
        protected AdData parseAd(JSONObject json) throws JSONException {
            AdData adData = new AdData(json);
            adData.setActionHandler(adAction);
            adData.setTrackAction(adInfoSource);
            return adData;
        }
    }

    class UserDefinedTrack extends TrackStrategy {

        @Override
        public void report(Context context, AdData adData, String action, Map<String, Object> extras) {
            // When no listener has been set, reports are dropped.
            if(trackListener!=null) {
                trackListener.onTrack(action, extras);
            }
        }

        @Override
        public String getName() {
            return "UserDefinedAdTrack";
        }
    }
}
