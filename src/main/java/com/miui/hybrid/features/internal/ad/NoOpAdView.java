/*
 * Implements AdViewApi with empty bodies only, so initialize, bounds, attach and lifecycle calls
 * have no effect and no assets reach a data listener.
 */
package com.miui.hybrid.features.internal.ad;

import android.app.Activity;
import android.content.Context;

import com.miui.hybrid.features.internal.ad.assets.model.AdAssets;
import com.miui.hybrid.features.internal.ad.data.AdResponse;

public class NoOpAdView implements AdViewApi {

    @Override
    public void initialize(Context context, AdResponse adResponse) {

    }

    @Override
    public void setDataListener(AdAssets dataListener) {

    }

    @Override
    public void setBounds(float x, float y, float width, float height) {

    }

    @Override
    public void attachActivity(Activity activity) {

    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void destroy() {

    }
}
