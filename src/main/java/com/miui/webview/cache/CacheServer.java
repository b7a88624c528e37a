package com.miui.webview.cache;

import com.miui.com.google.android.exoplayer2.upstream.cache.Cache;
import com.miui.com.google.android.exoplayer2.upstream.cache.CacheSpan;

import java.util.NavigableSet;

/**
 * The media cache service: a download cache that requests read through by id (open, read and
 * close answer through an InputRequestListener), and an HTTP cache for the players' data sources.
 */
public interface CacheServer {
    void setCachePath(String path);

    void setCachePath(String path, String httpPath);

    Cache getDownloadCache();

    Cache getHttpCache();

    void cleanCache();

    PersistCache getPersistCache();

    boolean inited();

    PriorityManager getPriorityManager();

    long getLength(String url);

    long getAllCachedBytes(String url);

    long getCachedBytes(String url, long position);

    Space getCachedSpace(String url, long position);

    NavigableSet<CacheSpan> getCachedSpaces(String url);

    void registerUpstreamListener(UpstreamListener listener);

    void unregisterUpstreamListener(UpstreamListener listener);

    void open(int requestID, RequestSpec spec, InputRequestListener listener);

    int newId();

    void read(int id, byte[] buffer, int offset, int size);

    void close(int id);

    interface UpstreamListener {
    }

    final class Helper {
        public static CacheServer getCacheServer() {
            return DefaultCacheServer.getInstance();
        }

        private Helper() {
        }
    }
}
