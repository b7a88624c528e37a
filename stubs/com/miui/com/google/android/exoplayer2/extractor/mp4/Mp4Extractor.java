// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): the Mp4Extractor container parser; see ContainerExtractor.
package com.miui.com.google.android.exoplayer2.extractor.mp4;

import com.miui.com.google.android.exoplayer2.extractor.ContainerExtractor;

public final class Mp4Extractor extends ContainerExtractor {
}
