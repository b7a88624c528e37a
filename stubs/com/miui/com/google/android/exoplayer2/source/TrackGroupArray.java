// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): the track groups of a source.
package com.miui.com.google.android.exoplayer2.source;

public final class TrackGroupArray {
    public final int length;

    public TrackGroupArray(int length) {
        this.length = length;
    }
}
