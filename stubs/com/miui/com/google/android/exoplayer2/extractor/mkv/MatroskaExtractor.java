// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): the MatroskaExtractor container parser; see ContainerExtractor.
package com.miui.com.google.android.exoplayer2.extractor.mkv;

import com.miui.com.google.android.exoplayer2.extractor.ContainerExtractor;

public final class MatroskaExtractor extends ContainerExtractor {
    public MatroskaExtractor(int flags) {
    }
}
