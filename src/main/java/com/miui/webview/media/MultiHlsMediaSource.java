package com.miui.webview.media;

import android.net.Uri;
import android.os.Handler;

import com.miui.com.google.android.exoplayer2.source.AdaptiveMediaSourceEventListener;
import com.miui.com.google.android.exoplayer2.source.MediaSource;

/**
 * An HLS media for the host's player, whose data sources come from a MultiHlsDataSourceFactory;
 * canAccessHttp tells whether it may go to the network.
 */
class MultiHlsMediaSource implements MediaSource {
    private final Uri mManifestUri;
    private final MultiHlsDataSourceFactory mDataSourceFactory;
    private final int mMinLoadableRetryCount;
    private final boolean mCanAccessHttp;

    MultiHlsMediaSource(Uri manifestUri, MultiHlsDataSourceFactory dataSourceFactory, int minLoadableRetryCount,
            Handler eventHandler, AdaptiveMediaSourceEventListener eventListener, boolean canAccessHttp) {
        mManifestUri = manifestUri;
        mDataSourceFactory = dataSourceFactory;
        mMinLoadableRetryCount = minLoadableRetryCount;
        mCanAccessHttp = canAccessHttp;
    }
}
