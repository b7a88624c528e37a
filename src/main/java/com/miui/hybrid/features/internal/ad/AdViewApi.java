package com.miui.hybrid.features.internal.ad;

import android.app.Activity;
import android.content.Context;

import com.miui.hybrid.features.internal.ad.assets.model.AdAssets;
import com.miui.hybrid.features.internal.ad.data.AdResponse;

/**
 * A lower-level view that is initialized from an AdResponse rather than an AdRequest and receives
 * assets through setDataListener.
 */
public interface AdViewApi {

    void initialize(Context context, AdResponse adResponse);

    void setDataListener(AdAssets dataListener);

    void setBounds(float x, float y, float width, float height);

    void attachActivity(Activity activity);

    void hide();

    void pause();

    void resume();

    void destroy();
}
