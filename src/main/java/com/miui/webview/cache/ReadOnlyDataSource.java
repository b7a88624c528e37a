/*
 * DataSource that reads only bytes already present locally and never fetches from the network. An
 * existing file URI is read straight through the file source. Any other URI is resolved to a cache
 * key, and the cached spans for that key are walked from the read position, with each span's file
 * opened in turn. An uncached hole makes reads fail, and readPosition and bytesRemaining (where -1
 * means unknown) track progress across spans.
 */
package com.miui.webview.cache;

import android.net.Uri;

import com.miui.com.google.android.exoplayer2.upstream.DataSource;
import com.miui.com.google.android.exoplayer2.upstream.DataSourceException;
import com.miui.com.google.android.exoplayer2.upstream.DataSpec;
import com.miui.com.google.android.exoplayer2.upstream.FileDataSource;
import com.miui.com.google.android.exoplayer2.upstream.cache.Cache;
import com.miui.com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.miui.com.google.android.exoplayer2.upstream.cache.CacheUtil;
import com.miui.webview.LogUtil;

import java.io.File;
import java.io.IOException;

public final class ReadOnlyDataSource implements DataSource {

    private static final String TAG = "Cache-ReadSource";
    private final DataSource cacheReadDataSource;
    private final Cache cache;

    private Uri uri;
    private DataSource currentDataSource;
    private long readPosition;
    private long bytesRemaining;
    private String key;
    private int flags;

    public ReadOnlyDataSource(Cache cache, DataSource cacheReadDataSource) {
        Util.myassert(cache != null);
        this.cache = cache;
        this.cacheReadDataSource = cacheReadDataSource;
    }

    /**
     * Uses the cache server's download cache and a plain file source.
     */
    public ReadOnlyDataSource() {
        this(CacheServer.Helper.getCacheServer().getDownloadCache(),
                new FileDataSource());
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        if (cache == null) {
            return 0;
        }

        uri = dataSpec.uri;
        readPosition = dataSpec.position;
        // An existing local file bypasses the cache, and the remaining byte count is whatever the
        // file source reports.
        if (uri.getScheme().toLowerCase().startsWith("file") && new File(uri.getPath()).exists()) {
            currentDataSource = cacheReadDataSource;
            bytesRemaining = currentDataSource.open(dataSpec);
            return bytesRemaining;
        }
        key = CacheUtil.getKey(dataSpec);
        // Remaining bytes come from the cached content length. For example, content 10,000 read
        // from position 4,000 leaves 6,000, and a requested length of 2,000 caps it at 2,000. A
        // position at or past the end throws, and an unknown content length falls back to the
        // requested length.
        bytesRemaining = cache.getContentLength(key);
        if (bytesRemaining != -1) {
            bytesRemaining -= dataSpec.position;
            if (bytesRemaining <= 0) {
                throw new DataSourceException(0);
            }
            if (dataSpec.length != -1) {
                bytesRemaining = Math.min(bytesRemaining, dataSpec.length);
            }
        } else {
            bytesRemaining = dataSpec.length;
        }

        // The result is ignored, so open succeeds even when the first span is not cached, and the
        // first read then throws.
        openNextSource();
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (cache == null) {
            return 0;
        }
        // Zero-length reads return 0, and an exhausted range returns -1 (end of input).
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return -1;
        }
        int bytesRead = -1;
        if (currentDataSource != null) {
            bytesRead = currentDataSource.read(buffer, offset, readLength);
            if (bytesRead >= 0) {
                readPosition += bytesRead;
                if (bytesRemaining != -1) {
                    bytesRemaining -= bytesRead;
                }
                return bytesRead;
            }
        }
        // Reached when the current span has ended or none is open. The span is closed, and if data
        // remains the next span is opened and the read retried on it. For example, after the span
        // [0, 4096) ends, a read at 4096 continues in the next span.
        closeCurrentSource();

        if (bytesRemaining > 0 || bytesRemaining == -1) {
            if (openNextSource()) {
                return read(buffer, offset, readLength);
            }
            // No readable span exists although data was expected, so the read fails.
            LogUtil.e(TAG, "bytesRemaining = " + bytesRemaining + ", offset = " + offset + ", length = " + readLength
                    + ", key = " + key);
            throw new DataSourceException(0);
        }
        return bytesRead;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    /**
     * Close errors are logged rather than thrown, and the URI is cleared first.
     */
    @Override
    public void close() throws IOException {
        uri = null;
        try {
            closeCurrentSource();
        } catch (IOException e) {
            LogUtil.e(TAG, "close error " + e.getMessage());
        }
    }

    private boolean openNextSource() throws IOException {
        CacheSpan nextSpan = cache.startReadWriteNonBlocking(key, readPosition);
        // A null result means no span is available, so nothing is opened.
        if (nextSpan == null) {
            currentDataSource = null;
            return false;
        }

        if (nextSpan.isCached) {
            // Data is cached, read it.
            Uri fileUri = Uri.fromFile(nextSpan.file);
            // The offset into the span file, and the bytes left in it, come from the span's start.
            // For example, a span at 8,192 of length 4,096 read at 9,000 gives file offset 808 and
            // 3,288 bytes, capped by bytesRemaining.
            long filePosition = readPosition - nextSpan.position;
            long length = nextSpan.length - filePosition;
            if (bytesRemaining != -1) {
                length = Math.min(length, bytesRemaining);
            }
            DataSpec fileSpec = new DataSpec(fileUri, readPosition, filePosition, length, key, flags);
            currentDataSource = cacheReadDataSource;
            try {
                currentDataSource.open(fileSpec);
                return true;
            } catch (IOException e) {
                closeCurrentSource();
                return false;
            }
        }
        // Data is not cached: release the hole span and report that nothing can be read.
        currentDataSource = null;
        cache.releaseHoleSpan(nextSpan);
        return false;
    }

    /**
     * The reference is cleared even if close throws, so a later call does not close the same
     * source twice.
     */
    private void closeCurrentSource() throws IOException {
        if (currentDataSource == null) {
            return;
        }
        try {
            currentDataSource.close();
        } finally {
            currentDataSource = null;
        }

    }
}
