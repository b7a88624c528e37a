// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): SmoothStreaming chunk loading over a data source.
package com.miui.com.google.android.exoplayer2.source.smoothstreaming;

import com.miui.com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultSsChunkSource implements SsChunkSource {
    public static final class Factory implements SsChunkSource.Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }
    }
}
