// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): the Mp3Extractor container parser; see ContainerExtractor.
package com.miui.com.google.android.exoplayer2.extractor.mp3;

import com.miui.com.google.android.exoplayer2.extractor.ContainerExtractor;

public final class Mp3Extractor extends ContainerExtractor {
    public Mp3Extractor(int flags) {
    }
}
