// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): a source of media that the host's player plays.
package com.miui.com.google.android.exoplayer2.source;

public interface MediaSource {
}
