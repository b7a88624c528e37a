// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): the format of a track.
package com.miui.com.google.android.exoplayer2;

public final class Format {
    public final int width;
    public final int height;

    public Format(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
