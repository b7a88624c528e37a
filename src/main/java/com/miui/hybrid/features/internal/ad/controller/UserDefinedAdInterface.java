/*
 * Lets the caller supply an ad response as JSON through setParams instead of fetching one.
 * requestAd parses that JSON with UserDefinedLoader. When it holds ad infos with code 0, the
 * response goes straight to onFetchComplete and is then handed to the loader for asset handling;
 * otherwise the regular request path runs. Tracking events of a supplied response go to
 * UserDefinedTrack, which forwards them to the callback set by setCallback. Its status listener is
 * the plain AdEventListener, so a close does not trigger a reload.
 */
package com.miui.hybrid.features.internal.ad.controller;

import android.content.Context;

import com.miui.hybrid.features.internal.ad.AdRequest;
import com.miui.hybrid.features.internal.ad.AdResponseHandler;
import com.miui.hybrid.features.internal.ad.assets.model.AdAssets;
import com.miui.hybrid.features.internal.ad.data.AdResponse;
import com.miui.hybrid.features.internal.ad.net.AdRequester;
import com.miui.hybrid.features.internal.ad.net.SupplementRequest;
import com.miui.hybrid.features.internal.ad.track.AdTracker;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDefinedAdInterface extends StyledAdInterface implements AdResponseHandler {
    private UserDefinedCallback callback;
    private JSONObject params;

    @Override
    protected AdRequester createLoader() {
        int style = loadParams.getWidth() == 0 ? 81 : 82;
        return new UserDefinedLoader(style);
    }

    @Override
    protected AdStatusListener createStatusListener() {
        return new AdEventListener();
    }

    @Override
    protected void requestAd(final Context context, AdRequest params) {
        try {
            // The cast holds because createLoader here always returns a UserDefinedLoader.
            UserDefinedLoader loader = (UserDefinedLoader)adLoader;
            AdResponse response = loader.parseResponse(this.params);
            // Without a usable supplied response, fall back to a regular request.
            if(response.isAdInfosEmpty() || response.getCode() != 0) {
                // Falls back to BaseAdInterface.requestAd. There the requester fetches normally,
                // and StyledAdInterface.createAssets supplies the asset list.
                super.requestAd(context, params);
            }else if(response.getCode() == 0) {
                // Replaces the trackInfo set by parseResponse, so this response's tracking events
                // reach the callback.
                response.setTrackData(new UserDefinedTrack());
                // Called before handleAdResponse so that, when both run directly, the view exists
                // by the time onLoadAssets receives downloaded assets.
                onFetchComplete(context, response);
                adLoader.handleAdResponse(context, response, new AdRequester.AssetCallback() {
                    @Override
                    public void onAssetDownloaded(AdAssets assets) {
                        onLoadAssets(assets);
                    }

                    @Override
                    public void onDownloadFailed() {
                        onDownloadFail();
                    }

                    @Override
                    public List<AdAssets> resolveAssets(AdResponse response) {
                        // Returns no asset list, so the image list from
                        // StyledAdInterface.createAssets is not offered on this path.
                        return null;
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON parse failure is reported like a download failure: code 1003, status 0.
            onDownloadFail();
        }
    }

    @Override
    public void setParams(JSONObject params) {
        this.params = params;
    }

    @Override
    public void setCallback(UserDefinedCallback callback) {
        this.callback = callback;
    }

    class UserDefinedLoader extends SupplementRequest {

        UserDefinedLoader(int style) {
            super(style);
        }

        @Override
        protected AdResponse parseResponse(JSONObject data) throws JSONException {
            AdResponse response = new AdResponse(data);
            // Attaches the loader's actionInfo and trackInfo to the parsed response. requestAd
            // later swaps the track data for a supplied response.
            response.setActionData(actionInfo);
            response.setTrackData(trackInfo);
            return response;
        }
    }

    class UserDefinedTrack extends AdTracker {

        @Override
        public void track(Context context, AdResponse response, String url, String type, Map<String, Object> param) {
            // Events are dropped when no callback is set. Only the type and the parameter map are
            // passed on.
            if(callback != null) {
                callback.onEvent(type, param);
            }
        }

        @Override
        public String getName() {
            return "UserDefinedAdTrack";
        }
    }

    public interface UserDefinedCallback {
        void onEvent(String event, Map<String, Object> param);
    }
}
