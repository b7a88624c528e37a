// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): one span of a key's data, cached in a file or a hole.
package com.miui.com.google.android.exoplayer2.upstream.cache;

import java.io.File;

public class CacheSpan implements Comparable<CacheSpan> {
    public final String key;
    public final long position;
    /** The length, or -1 for an open-ended hole. */
    public final long length;
    public final boolean isCached;
    public final File file;
    public final long lastAccessTimestamp;

    public CacheSpan(String key, long position, long length, long lastAccessTimestamp, File file) {
        this.key = key;
        this.position = position;
        this.length = length;
        this.file = file;
        this.isCached = file != null;
        this.lastAccessTimestamp = lastAccessTimestamp;
    }

    public boolean isOpenEnded() {
        return length == -1;
    }

    public boolean isHoleSpan() {
        return !isCached;
    }

    @Override
    public int compareTo(CacheSpan another) {
        if (!key.equals(another.key)) {
            return key.compareTo(another.key);
        }
        long diff = position - another.position;
        return diff == 0 ? 0 : (diff < 0 ? -1 : 1);
    }
}
