/*
 * Cache evictor that tracks spans in a set ordered by last access time. When the tracked size plus
 * the space a new file needs passes 600 MB, it drops the oldest spans. A static reference count
 * per key, changed by keep and release, shields a key both from eviction and from cleanCache. The
 * span callbacks keep mCurrentSize equal to the total length of the tracked spans.
 */
package com.miui.webview.cache;

import com.miui.com.google.android.exoplayer2.upstream.cache.Cache;
import com.miui.com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.miui.com.google.android.exoplayer2.upstream.cache.CacheEvictor;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.NavigableSet;
import java.util.TreeSet;

/**
 * Evictor of the download cache. It keeps the cache under MAX_CACHE_SIZE by dropping the least
 * recently used spans, skipping keys that a KeepPersistEntry holds; cleanCache removes every span
 * of the keys that nothing holds.
 */
class CacheEvictorImpl implements PersistCache, CacheEvictor, Comparator<CacheSpan> {
    /**
     * 600 MiB. The product, 629,145,600, still fits in an int.
     */
    private static final long MAX_CACHE_SIZE = 600 * 1024 * 1024;
    /**
     * How many holders keep each key; a key counts as kept while it has an entry. This map is
     * shared by every instance.
     */
    private static final Map<String, Integer> sKeptKeys = new HashMap<>();

    private final TreeSet<CacheSpan> mLeastRecentlyUsed = new TreeSet<>(this);
    private long mCurrentSize;
    private Cache mCache;

    static synchronized void keep(String key) {
        Integer count = sKeptKeys.get(key);
        // keep twice gives 2; one release leaves 1, so the key is still kept; a second release
        // removes it.
        sKeptKeys.put(key, count == null ? 1 : count + 1);
    }

    static synchronized void release(String key) {
        Integer count = sKeptKeys.get(key);
        // Releasing a key that was never kept does nothing.
        if (count == null) return;
        if (count <= 1) sKeptKeys.remove(key);
        else sKeptKeys.put(key, count - 1);
    }

    static synchronized boolean isKept(String key) {
        return sKeptKeys.containsKey(key);
    }

    @Override
    public void setCache(Cache cache) {
        mCache = cache;
    }

    @Override
    public void cleanCache() {
        if (mCache == null) return;
        for (String key : mCache.getKeys()) {
            // A kept key keeps all its spans. A span whose removal throws stays until the next
            // clean.
            if (isKept(key)) continue;
            NavigableSet<CacheSpan> spans = mCache.getCachedSpans(key);
            if (spans == null) continue;
            for (CacheSpan span : spans) {
                try {
                    mCache.removeSpan(span);
                } catch (Cache.CacheException e) {
                    // Left for the next clean.
                }
            }
        }
    }

    @Override
    public void onCacheInitialized() {
    }

    @Override
    public void onStartFile(Cache cache, String key, long position, long length) {
        // An unknown length (-1) reserves no space up front.
        evict(cache, length == -1 ? 0 : length);
    }

    @Override
    public synchronized void onSpanAdded(Cache cache, CacheSpan span) {
        mLeastRecentlyUsed.add(span);
        mCurrentSize += span.length;
        evict(cache, 0);
    }

    @Override
    public synchronized void onSpanRemoved(Cache cache, CacheSpan span) {
        // Subtracts only when the span was tracked, so a second removal of the same span cannot
        // drive the size below the true total.
        if (mLeastRecentlyUsed.remove(span)) mCurrentSize -= span.length;
    }

    @Override
    public synchronized void onSpanTouched(Cache cache, CacheSpan oldSpan, CacheSpan newSpan) {
        // A touched span carries a new timestamp, so it is removed and re-added to take its new
        // place in the order.
        onSpanRemoved(cache, oldSpan);
        onSpanAdded(cache, newSpan);
    }

    @Override
    public int compare(CacheSpan a, CacheSpan b) {
        long diff = a.lastAccessTimestamp - b.lastAccessTimestamp;
        // Equal timestamps fall back to the span's natural order. TreeSet treats a comparison of 0
        // as a duplicate, so without this, distinct spans with the same time would be lost.
        return diff == 0 ? a.compareTo(b) : (diff < 0 ? -1 : 1);
    }

    private synchronized void evict(Cache cache, long requiredSpace) {
        // Walks a copy because onSpanRemoved changes mLeastRecentlyUsed. Kept spans are skipped,
        // so the loop can end with the size still over the limit.
        for (CacheSpan span : new TreeSet<>(mLeastRecentlyUsed)) {
            if (mCurrentSize + requiredSpace <= MAX_CACHE_SIZE) return;
            if (isKept(span.key)) continue;
            try {
                cache.removeSpan(span);
            } catch (Cache.CacheException e) {
                // Dropped from the list below anyway.
            }
            onSpanRemoved(cache, span);
        }
    }
}
