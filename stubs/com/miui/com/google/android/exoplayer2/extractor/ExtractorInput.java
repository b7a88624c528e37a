// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): the bytes an extractor reads, with look-ahead (peek).
package com.miui.com.google.android.exoplayer2.extractor;

import java.io.IOException;

public interface ExtractorInput {
    /** Skips up to length bytes; returns the count, or C.RESULT_END_OF_INPUT. */
    int skip(int length) throws IOException, InterruptedException;

    /** Peeks length bytes without consuming them; false if the input ends first. */
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput)
            throws IOException, InterruptedException;

    void resetPeekPosition();

    long getPosition();
}
