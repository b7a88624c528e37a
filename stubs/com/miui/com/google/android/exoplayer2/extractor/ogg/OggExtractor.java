// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): the OggExtractor container parser; see ContainerExtractor.
package com.miui.com.google.android.exoplayer2.extractor.ogg;

import com.miui.com.google.android.exoplayer2.extractor.ContainerExtractor;

public final class OggExtractor extends ContainerExtractor {
}
