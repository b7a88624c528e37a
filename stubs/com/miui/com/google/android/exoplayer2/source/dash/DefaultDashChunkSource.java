// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): DASH chunk loading over a data source.
package com.miui.com.google.android.exoplayer2.source.dash;

import com.miui.com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultDashChunkSource implements DashChunkSource {
    public static final class Factory implements DashChunkSource.Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }
    }
}
