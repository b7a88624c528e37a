package com.miui.webview.media;

import com.miui.com.google.android.exoplayer2.extractor.ExtractorInput;
import com.miui.com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.miui.com.google.android.exoplayer2.extractor.Extractor;
import com.miui.com.google.android.exoplayer2.extractor.PositionHolder;
import com.miui.com.google.android.exoplayer2.source.UnrecognizedInputFormatException;

import java.io.IOException;

/**
 * Tried last on a progressive stream: if the stream is really an HLS playlist (it starts with
 * #EXTM3U), it stops extraction with an UnrecognizedInputFormatException that isHlsFallback
 * recognizes, so the caller can read it as HLS instead. It never extracts anything itself.
 */
class MockExtractor implements Extractor {
    private static final String HLS_FALLBACK = "MockExtractor: hls fallback";
    private static final byte[] HLS_HEADER = "#EXTM3U".getBytes();

    static boolean isHlsFallback(String message) {
        return HLS_FALLBACK.equals(message);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException, InterruptedException {
        byte[] header = new byte[HLS_HEADER.length];
        if (!input.peekFully(header, 0, header.length, true)) return false;
        for (int i = 0; i < header.length; i++) {
            if (header[i] != HLS_HEADER[i]) return false;
        }
        throw new UnrecognizedInputFormatException(HLS_FALLBACK, null);
    }

    @Override
    public void init(ExtractorOutput output) {
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) {
        return RESULT_END_OF_INPUT;
    }

    @Override
    public void seek(long position, long timeUs) {
    }

    @Override
    public void release() {
    }
}
