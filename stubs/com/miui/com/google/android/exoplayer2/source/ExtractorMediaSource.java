// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): a progressive media read through extractors.
package com.miui.com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.miui.com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.miui.com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource implements MediaSource {
    public interface EventListener {
    }

    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;
    private final ExtractorsFactory extractorsFactory;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
            Handler eventHandler, EventListener eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
    }
}
