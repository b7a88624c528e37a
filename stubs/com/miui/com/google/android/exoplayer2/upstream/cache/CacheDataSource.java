// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): reads cached spans from their files and the rest from upstream, writing what upstream gives
// into the cache while it holds the key's write lock.
package com.miui.com.google.android.exoplayer2.upstream.cache;

import android.net.Uri;

import com.miui.com.google.android.exoplayer2.upstream.DataSource;
import com.miui.com.google.android.exoplayer2.upstream.DataSpec;
import com.miui.com.google.android.exoplayer2.upstream.FileDataSource;

import java.io.IOException;

/**
 * Unlike the library, the flags given to the constructor are dropped and only each DataSpec's own
 * flags are passed on. Options such as blocking on a locked key or ignoring the cache after an
 * error therefore never apply, and a locked key is read from upstream without being cached.
 */
public final class CacheDataSource implements DataSource {
    public static final long DEFAULT_MAX_CACHE_FILE_SIZE = 2 * 1024 * 1024;

    private final Cache cache;
    private final DataSource upstream;
    private final DataSource cacheReadSource = new FileDataSource();
    private CacheDataSink sink;
    private DataSource current;
    private CacheSpan lockedSpan;
    private Uri uri;
    private String key;
    private int flags;
    private long readPosition;
    private long bytesRemaining;

    public CacheDataSource(Cache cache, DataSource upstream, int flags) {
        this.cache = cache;
        this.upstream = upstream;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        key = CacheUtil.getKey(dataSpec);
        flags = dataSpec.flags;
        readPosition = dataSpec.position;
        long length = cache.getContentLength(key);
        bytesRemaining = dataSpec.length != -1 ? dataSpec.length
                : (length == -1 ? -1 : length - dataSpec.position);
        openNextSource();
        return bytesRemaining;
    }

    private void openNextSource() throws IOException {
        CacheSpan span = cache.startReadWriteNonBlocking(key, readPosition);
        if (span != null && span.isCached) {
            long filePosition = readPosition - span.position;
            long length = span.length - filePosition;
            if (bytesRemaining != -1) length = Math.min(length, bytesRemaining);
            current = cacheReadSource;
            current.open(new DataSpec(Uri.fromFile(span.file), readPosition, filePosition, length, key, flags));
            return;
        }
        long length = bytesRemaining;
        if (span != null && !span.isOpenEnded()) {
            length = length == -1 ? span.length : Math.min(length, span.length);
        }
        DataSpec upstreamSpec = new DataSpec(uri, readPosition, readPosition, length, key, flags);
        current = upstream;
        long opened = upstream.open(upstreamSpec);
        if (bytesRemaining == -1 && opened != -1) {
            bytesRemaining = opened;
            cache.setContentLength(key, readPosition + opened);
        }
        if (span != null) {
            lockedSpan = span;
            sink = new CacheDataSink(cache, DEFAULT_MAX_CACHE_FILE_SIZE);
            try {
                sink.open(new DataSpec(uri, readPosition, readPosition, length, key,
                        flags | DataSpec.FLAG_ALLOW_CACHING_UNKNOWN_LENGTH));
            } catch (IOException e) {
                sink = null;
            }
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (readLength == 0) return 0;
        if (bytesRemaining == 0) return -1;
        int read = current.read(buffer, offset, readLength);
        if (read >= 0) {
            if (sink != null) {
                try {
                    sink.write(buffer, offset, read);
                } catch (IOException e) {
                    sink = null;
                }
            }
            readPosition += read;
            if (bytesRemaining != -1) bytesRemaining -= read;
            return read;
        }
        boolean fromUpstream = current == upstream;
        closeCurrentSource();
        if (fromUpstream && bytesRemaining == -1) {
            cache.setContentLength(key, readPosition);
            return -1;
        }
        if (bytesRemaining > 0 || bytesRemaining == -1) {
            openNextSource();
            return read(buffer, offset, readLength);
        }
        return -1;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws IOException {
        uri = null;
        closeCurrentSource();
    }

    private void closeCurrentSource() throws IOException {
        if (current == null) return;
        try {
            current.close();
        } finally {
            current = null;
            if (sink != null) {
                try {
                    sink.close();
                } finally {
                    sink = null;
                }
            }
            if (lockedSpan != null) {
                cache.releaseHoleSpan(lockedSpan);
                lockedSpan = null;
            }
        }
    }
}
