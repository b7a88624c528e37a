// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): a SmoothStreaming media.
package com.miui.com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;
import android.os.Handler;

import com.miui.com.google.android.exoplayer2.source.AdaptiveMediaSourceEventListener;
import com.miui.com.google.android.exoplayer2.source.MediaSource;
import com.miui.com.google.android.exoplayer2.upstream.DataSource;

public final class SsMediaSource implements MediaSource {
    private final Uri manifestUri;
    private final DataSource.Factory manifestDataSourceFactory;
    private final SsChunkSource.Factory chunkSourceFactory;

    /**
     * Handler and listener are ignored; the library posts load events to the listener through the
     * handler.
     */
    public SsMediaSource(Uri manifestUri, DataSource.Factory manifestDataSourceFactory,
            SsChunkSource.Factory chunkSourceFactory, Handler eventHandler,
            AdaptiveMediaSourceEventListener eventListener) {
        this.manifestUri = manifestUri;
        this.manifestDataSourceFactory = manifestDataSourceFactory;
        this.chunkSourceFactory = chunkSourceFactory;
    }
}
