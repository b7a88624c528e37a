// Stand-in for ExoPlayer 2.8 (not served at that version): cached data source; reads go to the upstream source.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSource;

public final class CacheDataSource implements DataSource {
    public static final int FLAG_BLOCK_ON_CACHE = 1;
    public static final int FLAG_IGNORE_CACHE_ON_ERROR = 2;

    public interface EventListener {
    }

    public CacheDataSource(SimpleCache cache, DataSource upstream, DataSource cacheReadSource, CacheDataSink cacheWriteSink, int flags, EventListener listener) {
    }
}
