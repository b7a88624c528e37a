// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): decides which spans leave the cache.
package com.miui.com.google.android.exoplayer2.upstream.cache;

public interface CacheEvictor extends Cache.Listener {
    void onCacheInitialized();

    void onStartFile(Cache cache, String key, long position, long length);
}
