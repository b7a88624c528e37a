// Stand-in for ExoPlayer 2.8 (not served at that version): cache sink.
package com.google.android.exoplayer2.upstream.cache;

public final class CacheDataSink {
    public CacheDataSink(SimpleCache cache, long maxCacheFileSize) {
    }
}
