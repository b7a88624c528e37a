package com.miui.webview.media;

import com.miui.com.google.android.exoplayer2.C;
import com.miui.com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.miui.com.google.android.exoplayer2.upstream.DataSource;

/**
 * The data sources of an HLS media: media segments come through the media factory, which may read
 * the cache; playlists and keys always come from upstream, so they stay current.
 */
class MultiHlsDataSourceFactory implements HlsDataSourceFactory {
    private final DataSource.Factory mMediaFactory;
    private final DataSource.Factory mUpstreamFactory;

    MultiHlsDataSourceFactory(DataSource.Factory mediaFactory, DataSource.Factory upstreamFactory) {
        mMediaFactory = mediaFactory;
        mUpstreamFactory = upstreamFactory;
    }

    @Override
    public DataSource createDataSource(int dataType) {
        if (dataType == C.DATA_TYPE_MEDIA || mUpstreamFactory == null) {
            return mMediaFactory.createDataSource();
        }
        return mUpstreamFactory.createDataSource();
    }
}
