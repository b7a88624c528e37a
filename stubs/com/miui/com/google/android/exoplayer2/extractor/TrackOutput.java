// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): receives one track's format and samples.
package com.miui.com.google.android.exoplayer2.extractor;

import com.miui.com.google.android.exoplayer2.Format;
import com.miui.com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public interface TrackOutput {
    final class CryptoData {
    }

    void format(Format format);

    int sampleData(ExtractorInput input, int length, boolean allowEndOfInput) throws IOException, InterruptedException;

    void sampleData(ParsableByteArray data, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData encryptionData);
}
