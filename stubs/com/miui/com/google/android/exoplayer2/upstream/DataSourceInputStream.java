// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): an InputStream over a DataSource.
package com.miui.com.google.android.exoplayer2.upstream;

import java.io.IOException;
import java.io.InputStream;

public final class DataSourceInputStream extends InputStream {
    private final DataSource dataSource;
    private final DataSpec dataSpec;
    private final byte[] singleByte = new byte[1];
    private boolean opened = false;
    private boolean closed = false;

    public DataSourceInputStream(DataSource dataSource, DataSpec dataSpec) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
    }

    public void open() throws IOException {
        if (!opened) {
            dataSource.open(dataSpec);
            opened = true;
        }
    }

    @Override
    public int read() throws IOException {
        int n = read(singleByte, 0, 1);
        return n == -1 ? -1 : singleByte[0] & 0xff;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // Reading after close throws IOException here; the library fails a state check, an
        // IllegalStateException.
        if (closed) throw new IOException("closed");
        open();
        int n = dataSource.read(buffer, offset, length);
        return n < 0 ? -1 : n;
    }

    @Override
    public void close() throws IOException {
        if (!closed) {
            dataSource.close();
            closed = true;
        }
    }
}
