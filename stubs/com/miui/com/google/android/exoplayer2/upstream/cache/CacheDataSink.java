// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): writes a stream into cache files of at most maxCacheFileSize bytes each; the key must be
// locked for writing (a hole span from startReadWriteNonBlocking) while it writes.
package com.miui.com.google.android.exoplayer2.upstream.cache;

import com.miui.com.google.android.exoplayer2.upstream.DataSink;
import com.miui.com.google.android.exoplayer2.upstream.DataSpec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Unlike the library, open, write and close let plain IOExceptions through instead of wrapping
 * them in CacheDataSinkException.
 */
public final class CacheDataSink implements DataSink {
    private final Cache cache;
    private final long maxCacheFileSize;
    private DataSpec dataSpec;
    private String key;
    private File file;
    private OutputStream outputStream;
    private long outputStreamBytesWritten;
    private long dataSpecBytesWritten;

    public CacheDataSink(Cache cache, long maxCacheFileSize) {
        this.cache = cache;
        this.maxCacheFileSize = maxCacheFileSize;
    }

    @Override
    public void open(DataSpec dataSpec) throws IOException {
        if (dataSpec.length == -1 && !dataSpec.isFlagSet(DataSpec.FLAG_ALLOW_CACHING_UNKNOWN_LENGTH)) {
            this.dataSpec = null;
            return;
        }
        this.dataSpec = dataSpec;
        this.key = CacheUtil.getKey(dataSpec);
        dataSpecBytesWritten = 0;
        openNextOutputStream();
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        if (dataSpec == null) return;
        int written = 0;
        while (written < length) {
            if (outputStreamBytesWritten == maxCacheFileSize) {
                closeCurrentOutputStream();
                openNextOutputStream();
            }
            int n = (int) Math.min(length - written, maxCacheFileSize - outputStreamBytesWritten);
            outputStream.write(buffer, offset + written, n);
            written += n;
            outputStreamBytesWritten += n;
            dataSpecBytesWritten += n;
        }
    }

    @Override
    public void close() throws IOException {
        if (dataSpec == null) return;
        closeCurrentOutputStream();
    }

    private void openNextOutputStream() throws IOException {
        long maxLength = dataSpec.length == -1 ? maxCacheFileSize
                : Math.min(dataSpec.length - dataSpecBytesWritten, maxCacheFileSize);
        file = cache.startFile(key, dataSpec.absoluteStreamPosition + dataSpecBytesWritten, maxLength);
        outputStream = new FileOutputStream(file);
        outputStreamBytesWritten = 0;
    }

    private void closeCurrentOutputStream() throws IOException {
        if (outputStream == null) return;
        boolean success = false;
        try {
            outputStream.flush();
            success = true;
        } finally {
            try {
                outputStream.close();
            } catch (IOException e) {
                success = false;
            }
            outputStream = null;
            File fileToCommit = file;
            file = null;
            if (success) {
                cache.commitFile(fileToCommit);
            } else {
                fileToCommit.delete();
            }
        }
    }
}
