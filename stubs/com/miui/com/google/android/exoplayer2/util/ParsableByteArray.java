// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): a byte array read from a position.
package com.miui.com.google.android.exoplayer2.util;

public final class ParsableByteArray {
    public byte[] data;
    private int position;

    public ParsableByteArray(byte[] data) {
        this.data = data;
    }

    public void skipBytes(int bytes) {
        position += bytes;
    }
}
