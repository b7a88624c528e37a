package com.miui.webview.media;

/** A preload that PreloadTaskManager starts and stops. */
public interface PreloadTask {
    /** Returns false if the preload could not start. */
    boolean startPreload();

    void stopPreload();

    /** True once the preload has done enough to be stopped for another. */
    boolean canStop();

    void setPreloadTaskListener(PreloadTaskListener listener);

    void onRemovedFromManager();

    interface PreloadTaskListener {
        void onCanStopChanged(PreloadTask preloadTask);

        void onFailed(PreloadTask preloadTask);

        void onFinished(PreloadTask preloadTask);
    }
}
