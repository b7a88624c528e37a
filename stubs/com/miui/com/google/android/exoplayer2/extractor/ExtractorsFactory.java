// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): makes the extractors to try on a stream.
package com.miui.com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
    Extractor[] createExtractors();
}
