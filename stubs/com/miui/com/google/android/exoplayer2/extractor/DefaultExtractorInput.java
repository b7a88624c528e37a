// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): an ExtractorInput over a DataSource.
package com.miui.com.google.android.exoplayer2.extractor;

import com.miui.com.google.android.exoplayer2.C;
import com.miui.com.google.android.exoplayer2.upstream.DataSource;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class DefaultExtractorInput implements ExtractorInput {
    private final DataSource dataSource;
    private long position;
    private byte[] peekBuffer = new byte[0];
    private int peekBufferLength;
    private int peekBufferPosition;

    /**
     * The length argument is dropped here, unlike the library, which keeps it as the stream length
     * that getLength returns.
     */
    public DefaultExtractorInput(DataSource dataSource, long position, long length) {
        this.dataSource = dataSource;
        this.position = position;
    }

    @Override
    public int skip(int length) throws IOException {
        int fromPeek = Math.min(peekBufferLength, length);
        if (fromPeek > 0) {
            peekBufferLength -= fromPeek;
            System.arraycopy(peekBuffer, fromPeek, peekBuffer, 0, peekBufferLength);
            peekBufferPosition = Math.max(0, peekBufferPosition - fromPeek);
            position += fromPeek;
            return fromPeek;
        }
        byte[] scratch = new byte[Math.min(length, 4096)];
        int read = dataSource.read(scratch, 0, scratch.length);
        if (read == C.RESULT_END_OF_INPUT) return C.RESULT_END_OF_INPUT;
        position += read;
        return read;
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        int needed = peekBufferPosition + length;
        if (peekBuffer.length < needed) peekBuffer = Arrays.copyOf(peekBuffer, needed * 2);
        while (peekBufferLength < needed) {
            int read = dataSource.read(peekBuffer, peekBufferLength, needed - peekBufferLength);
            if (read == C.RESULT_END_OF_INPUT) {
                if (allowEndOfInput && peekBufferLength == peekBufferPosition) return false;
                throw new EOFException();
            }
            peekBufferLength += read;
        }
        System.arraycopy(peekBuffer, peekBufferPosition, target, offset, length);
        peekBufferPosition += length;
        return true;
    }

    @Override
    public void resetPeekPosition() {
        peekBufferPosition = 0;
    }

    @Override
    public long getPosition() {
        return position;
    }
}
