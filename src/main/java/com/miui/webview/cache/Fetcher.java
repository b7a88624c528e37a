package com.miui.webview.cache;

import java.io.IOException;

/** Fetches a media into the download cache, segment by segment. */
interface Fetcher {
    void start(int segmentIndex, long position);

    void stop();

    void pause();

    void resume();

    void setPriority(int priority);

    void setListener(Listener listener);

    interface Listener {
        /** index: the segment being fetched (HLS: the count of finished segments); position: its byte offset. */
        void onProgressUpdate(Fetcher fetcher, int index, long position);

        void onComplete(Fetcher fetcher);

        void onError(Fetcher fetcher, IOException e);
    }
}
