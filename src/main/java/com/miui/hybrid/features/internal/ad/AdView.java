package com.miui.hybrid.features.internal.ad;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.miui.hybrid.features.internal.ad.data.AdResponse;

/**
 * Contract for a platform ad instance as the features drive it: initialize with an AdRequest,
 * attach to an Activity to show it, then hide, pause, resume or destroy it. Events come back
 * through listeners. Load listeners can be added, added once or removed, while error, close, show
 * and resize each have a single setter.
 */
public interface AdView {

    void initialize(Context context, AdRequest adRequest);

    void addLoadListener(LoadListener listener);

    void addOnceLoadListener(LoadListener listener);

    void removeLoadListener(LoadListener listener);

    void setErrorListener(ErrorListener listener);

    void setCloseListener(CloseListener listener);

    void setShowListener(ShowListener listener);

    void setResizeListener(ResizeListener listener);

    void setBounds(float x, float y, float width, float height);

    void attachActivity(Activity activity);

    void hide();

    void pause();

    void resume();

    void destroy();

    interface ErrorListener {
        void onError(int code, String errMessage);
    }

    interface CloseListener {
        void onClose(boolean isPlayEnd);
    }

    interface ShowListener {
        void onShow();
    }

    interface ResizeListener {
        void onResize(float w, float h);
    }

    interface LoadListener {
        void onLoad(@Nullable AdResponse adResponse);

        /**
         * BaseAdFeature reports the platform argument as errCode and does not forward code.
         */
        void onError2(int platform, int code, String errMessage);
    }

    public interface AdStatusListener {
        void onReady();

        void onSizeChanged(float width, float height);

        void onVisibilityChanged(boolean visible);

        void onMessage(String message);

        void onFinish();
    }
}
