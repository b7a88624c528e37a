// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): a byte sink.
package com.miui.com.google.android.exoplayer2.upstream;

import java.io.IOException;

public interface DataSink {
    void open(DataSpec dataSpec) throws IOException;

    void write(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
