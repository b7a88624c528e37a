package com.miui.webview.cache;

import com.miui.com.google.android.exoplayer2.upstream.DataSpec;

/** A data source whose open, read and close return at once and answer its listeners later. */
interface NonBlockDataSource {
    DataSpec getSpec();

    void open(DataSpec spec);

    void read(byte[] buffer, int offset, int length);

    void close();

    void registerListener(InputRequestListener listener);

    void unregisterListener(InputRequestListener listener);
}
