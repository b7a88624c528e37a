// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): SmoothStreaming chunk loading.
package com.miui.com.google.android.exoplayer2.source.smoothstreaming;

public interface SsChunkSource {
    interface Factory {
    }
}
