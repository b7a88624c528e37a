// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): a track renderer, as LoadControl sees it.
package com.miui.com.google.android.exoplayer2;

public interface Renderer {
    int getTrackType();
}
