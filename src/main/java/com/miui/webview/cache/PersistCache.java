package com.miui.webview.cache;

import com.miui.com.google.android.exoplayer2.upstream.cache.Cache;

/** The download cache's keeper: it is told its cache and can empty it. */
public interface PersistCache {
    void setCache(Cache cache);

    void cleanCache();
}
