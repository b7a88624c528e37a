// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): a disk cache of byte spans per key.
package com.miui.com.google.android.exoplayer2.upstream.cache;

import java.io.File;
import java.io.IOException;
import java.util.NavigableSet;
import java.util.Set;

public interface Cache {
    interface Listener {
        void onSpanAdded(Cache cache, CacheSpan span);

        void onSpanRemoved(Cache cache, CacheSpan span);

        void onSpanTouched(Cache cache, CacheSpan oldSpan, CacheSpan newSpan);
    }

    class CacheException extends IOException {
        public CacheException(String message) {
            super(message);
        }

        public CacheException(Throwable cause) {
            super(cause);
        }
    }

    NavigableSet<CacheSpan> addListener(String key, Listener listener);

    void removeListener(String key, Listener listener);

    /** The cached spans of key, or null if it has none. */
    NavigableSet<CacheSpan> getCachedSpans(String key);

    Set<String> getKeys();

    /**
     * Returns the cached span holding position, or a hole span that locks key for writing, or null
     * if the key is already locked and position is not cached.
     */
    CacheSpan startReadWriteNonBlocking(String key, long position) throws CacheException;

    File startFile(String key, long position, long maxLength) throws CacheException;

    void commitFile(File file) throws CacheException;

    void releaseHoleSpan(CacheSpan holeSpan);

    void removeSpan(CacheSpan span) throws CacheException;

    void setContentLength(String key, long length) throws CacheException;

    long getContentLength(String key);
}
