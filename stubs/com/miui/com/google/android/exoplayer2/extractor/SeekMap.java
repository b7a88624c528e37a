// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): maps media time to byte positions.
package com.miui.com.google.android.exoplayer2.extractor;

public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    long getPosition(long timeUs);
}
