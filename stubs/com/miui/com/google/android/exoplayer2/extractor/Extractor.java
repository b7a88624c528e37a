// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): reads one container format.
package com.miui.com.google.android.exoplayer2.extractor;

import com.miui.com.google.android.exoplayer2.C;

import java.io.IOException;

public interface Extractor {
    int RESULT_CONTINUE = 0;
    int RESULT_SEEK = 1;
    int RESULT_END_OF_INPUT = C.RESULT_END_OF_INPUT;

    boolean sniff(ExtractorInput input) throws IOException, InterruptedException;

    void init(ExtractorOutput output);

    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException, InterruptedException;

    void seek(long position, long timeUs);

    void release();
}
