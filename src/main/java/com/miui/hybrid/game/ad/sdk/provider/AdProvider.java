/*
 * Contract a renderer fulfils for an ad provider: take fetched data and downloaded assets, display
 * in an activity, and follow resume, pause, stop and destroy calls. The nested callback carries
 * progress, clicks, close, show, errors and size changes back to the provider.
 */
package com.miui.hybrid.game.ad.sdk.provider;

import android.app.Activity;
import android.content.Context;

import com.miui.hybrid.game.ad.sdk.config.AdLinks.LinkInfo;
import com.miui.hybrid.game.ad.sdk.data.AdData;

public interface AdProvider {
    void display(Activity activity);

    void destroy();

    void bindData(Context context, AdData adData);

    void loadAssets(LinkInfo linkInfo);

    void resume();

    void pause();

    void stop();

    interface AdProviderCallback {
        void onProgress(float currentPosition, float duration);

        void onClick();

        void onClose2(boolean closed);

        void onShow();

        void onError(String msg);

        void onSizeChanged(float width, float height);
    }
}
