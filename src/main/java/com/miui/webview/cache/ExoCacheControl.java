package com.miui.webview.cache;

import android.util.Pair;

/** Controls the background caching of one media: where to start, priority, pause and release. */
public interface ExoCacheControl {
    void start(long fetchTimeUs);

    void stop();

    void resume();

    void pause();

    void setPriority(int priority);

    void clearPriority();

    void setListener(Listener listener);

    void release();

    interface Listener {
        /** The cached time range, [start ms, end ms]. */
        void onProgress(Pair<Long, Long> progress);

        void onError();
    }
}
