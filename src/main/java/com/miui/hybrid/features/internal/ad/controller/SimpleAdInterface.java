/*
 * Ad controller with no visible view. It uses requester style 211 and a NoOpAdView, and overrides
 * requestAd to call the requester's requestAd with a two-method AdCallback. Only fetch success or
 * failure reaches the base class; no asset download or asset list callbacks are wired.
 */
package com.miui.hybrid.features.internal.ad.controller;

import android.content.Context;

import com.miui.hybrid.features.internal.ad.AdRequest;
import com.miui.hybrid.features.internal.ad.AdViewApi;
import com.miui.hybrid.features.internal.ad.NoOpAdView;
import com.miui.hybrid.features.internal.ad.data.AdResponse;
import com.miui.hybrid.features.internal.ad.net.AdRequester;
import com.miui.hybrid.features.internal.ad.net.AdRequesterFactory;

class SimpleAdInterface extends BaseAdInterface {

    @Override
    protected AdRequester createLoader() {
        return AdRequesterFactory.create(211);
    }

    @Override
    protected AdViewApi createAdView() {
        return new NoOpAdView();
    }

    @Override
    protected void requestAd(final Context context, AdRequest params) {
        // Passes the params argument rather than loadParams. Success still runs through
        // onFetchComplete, so attachActivity can move the status to SHOWING on the no-op view.
        adLoader.requestAd(context, params, new AdRequester.AdCallback() {
            @Override
            public void onSuccess(AdResponse entity) {
                onFetchComplete(context, entity);
            }

            @Override
            public void onError(int request, int errorCode, String errorMsg) {
                onLoadFail(request, errorCode, errorMsg);
            }
        });
    }
}
