// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): transfer events.
package com.miui.com.google.android.exoplayer2.upstream;

public interface TransferListener<S> {
    void onTransferStart(S source, DataSpec dataSpec);

    void onBytesTransferred(S source, int bytesTransferred);

    void onTransferEnd(S source);
}
