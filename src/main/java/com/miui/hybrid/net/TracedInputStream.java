/*
 * Wraps a download body stream, counts the bytes actually returned to the reader and, on the first
 * close, reports the trace with that count as the payload size.
 */
package com.miui.hybrid.net;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

public class TracedInputStream extends InputStream {
    private InputStream stream;
    private long bytesRead;
    private Request request;
    private Response response;
    private RequestTrace trace;
    private boolean closed = false;

    public TracedInputStream(
            InputStream stream, RequestTrace trace, Request request, Response response) {
        this.stream = stream;
        this.trace = trace;
        this.request = request;
        this.response = response;
    }

    @Override
    public int read() throws IOException {
        int b = stream.read();
        // End of stream (-1) adds nothing to the count.
        if (b >= 0) {
            bytesRead++;
        }
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // InputStream's read(byte[]) and skip go through this method, so those bytes are counted
        // too.
        int count = stream.read(b, off, len);
        if (count > 0) {
            bytesRead += count;
        }
        return count;
    }

    @Override
    public int available() throws IOException {
        return stream.available();
    }

    @Override
    public void close() throws IOException {
        // Repeated close calls do nothing, so the download is reported at most once.
        if (closed) {
            return;
        }

        // If closing the underlying stream throws, closed stays false and nothing is reported.
        stream.close();
        closed = true;
        if (trace != null) {
            trace.report(request, response, bytesRead);
            // Dropping the references rules out a second report and releases the request and
            // response.
            trace = null;
            request = null;
            response = null;
        }
    }
}
