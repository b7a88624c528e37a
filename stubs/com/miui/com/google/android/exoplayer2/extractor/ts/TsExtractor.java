// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): the TsExtractor container parser; see ContainerExtractor.
package com.miui.com.google.android.exoplayer2.extractor.ts;

import com.miui.com.google.android.exoplayer2.extractor.ContainerExtractor;

public final class TsExtractor extends ContainerExtractor {
    public TsExtractor(int mode) {
    }
}
