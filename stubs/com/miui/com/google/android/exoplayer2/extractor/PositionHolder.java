// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): the position an extractor asks to read from next.
package com.miui.com.google.android.exoplayer2.extractor;

public final class PositionHolder {
    public long position;
}
