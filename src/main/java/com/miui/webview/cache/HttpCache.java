/*
 * Creates a disk cache for HTTP data that evicts least recently used content beyond 600 MiB, and
 * each time one is built it schedules a background pass that deletes spans untouched for seven
 * days. The cache sits in a static field, so every instance's getHttpCache returns whatever the
 * latest successful constructor built. A null cachePath, or a constructor that throws, leaves that
 * field as it was.
 */
package com.miui.webview.cache;

import android.os.AsyncTask;

import com.miui.com.google.android.exoplayer2.upstream.cache.Cache;
import com.miui.com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.miui.com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.miui.com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.miui.webview.LogUtil;

import java.io.File;
import java.util.NavigableSet;

public class HttpCache {

    private static SimpleCache mSimpleCache;
    private static final String TAG = "MiuiVideo-HttpCache";
    private static final long MAX_CACHE_SIZE = 600 * 1024 * 1024;
    /**
     * Seven days in milliseconds (604,800,000); the L suffix keeps the product in long arithmetic.
     */
    private static final long kDeleteCacheInterval = 7 * 24 * 60 * 60 * 1000L;
    private static final long LAZY_TASK_TIME = 30 * 1000L;

    public Cache getHttpCache() {
        return mSimpleCache;
    }

    public HttpCache(String cachePath, String cacheDir) {
        if (cachePath != null) {
            try {
                mSimpleCache = new SimpleCache(new File(cachePath, cacheDir), new LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE));
                startCleanTask();
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage());
            }
        }
    }

    private void startCleanTask() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void ... params) {
                // Runs on a background thread, so the key scan and file deletions don't block the
                // constructing thread.
                cleanExpiredCache();
                return null;
            }
        }.execute();
    }

    public void cleanExpiredCache() {
        LogUtil.d(TAG, "Clean expired cache");
        long currentTime = System.currentTimeMillis();
        for (String key: mSimpleCache.getKeys()) {
            NavigableSet<CacheSpan> cacheSpans = mSimpleCache.getCachedSpans(key);
            if (cacheSpans == null)
                continue;
            for (CacheSpan cacheSpan: cacheSpans) {
                // Keeps spans read within the last seven days; a span last accessed exactly seven
                // days ago fails the strict test and is removed, and a failed removal is only
                // logged so the scan continues.
                if (cacheSpan.lastAccessTimestamp + kDeleteCacheInterval > currentTime)
                    continue;
                try {
                    mSimpleCache.removeSpan(cacheSpan);
                } catch (Exception e) {
                    LogUtil.d(TAG, "remove cache failed " + cacheSpan.file.getName());
                }
            }
        }
    }
}
