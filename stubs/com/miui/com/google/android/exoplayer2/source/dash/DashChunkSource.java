// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): DASH chunk loading.
package com.miui.com.google.android.exoplayer2.source.dash;

public interface DashChunkSource {
    interface Factory {
    }
}
