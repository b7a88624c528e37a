// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): reads over HTTP with HttpURLConnection.
package com.miui.com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens an HttpURLConnection for each DataSpec, asks for its position and length with a Range
 * header, and skips ahead itself when a 200 response ignores that header. Unlike the library, a
 * non-2xx code gives a plain IOException instead of InvalidResponseCodeException. A stream that
 * ends before the requested length also gives a plain IOException, where the library throws
 * EOFException. A null userAgent is accepted and simply not sent.
 */
public class DefaultHttpDataSource implements DataSource {
    private final String userAgent;
    private final TransferListener<? super DefaultHttpDataSource> listener;
    private final int connectTimeoutMillis;
    private final int readTimeoutMillis;
    private final Map<String, String> requestProperties;
    private HttpURLConnection connection;
    private InputStream stream;
    private DataSpec dataSpec;
    private long bytesRemaining;

    public DefaultHttpDataSource(String userAgent, TransferListener<? super DefaultHttpDataSource> listener,
            int connectTimeoutMillis, int readTimeoutMillis, Map<String, String> requestProperties) {
        this.userAgent = userAgent;
        this.listener = listener;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.requestProperties = new HashMap<>(requestProperties);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        this.dataSpec = dataSpec;
        connection = (HttpURLConnection) new URL(dataSpec.uri.toString()).openConnection();
        connection.setConnectTimeout(connectTimeoutMillis);
        connection.setReadTimeout(readTimeoutMillis);
        for (Map.Entry<String, String> e : requestProperties.entrySet()) {
            connection.setRequestProperty(e.getKey(), e.getValue());
        }
        if (userAgent != null) connection.setRequestProperty("User-Agent", userAgent);
        if (dataSpec.position != 0 || dataSpec.length != -1) {
            String range = "bytes=" + dataSpec.position + "-";
            if (dataSpec.length != -1) range += dataSpec.position + dataSpec.length - 1;
            connection.setRequestProperty("Range", range);
        }
        if (!dataSpec.isFlagSet(DataSpec.FLAG_ALLOW_GZIP)) {
            connection.setRequestProperty("Accept-Encoding", "identity");
        }
        int code = connection.getResponseCode();
        if (code < 200 || code > 299) {
            close();
            throw new IOException("Response code: " + code);
        }
        long contentLength = connection.getContentLengthLong();
        stream = connection.getInputStream();
        if (code == 200 && dataSpec.position != 0) {
            // The server ignored the range: skip to the position.
            long skip = dataSpec.position;
            while (skip > 0) {
                long skipped = stream.skip(skip);
                if (skipped <= 0) throw new DataSourceException(DataSourceException.POSITION_OUT_OF_RANGE);
                skip -= skipped;
            }
            if (contentLength != -1) contentLength -= dataSpec.position;
        }
        bytesRemaining = dataSpec.length != -1 ? dataSpec.length : contentLength;
        if (listener != null) listener.onTransferStart(this, dataSpec);
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (readLength == 0) return 0;
        if (bytesRemaining == 0) return -1;
        int max = bytesRemaining == -1 ? readLength : (int) Math.min(readLength, bytesRemaining);
        int read = stream.read(buffer, offset, max);
        if (read == -1) {
            if (bytesRemaining > 0) throw new IOException("Unexpected end of stream");
            return -1;
        }
        if (bytesRemaining != -1) bytesRemaining -= read;
        if (listener != null) listener.onBytesTransferred(this, read);
        return read;
    }

    @Override
    public Uri getUri() {
        return connection == null ? null : Uri.parse(connection.getURL().toString());
    }

    @Override
    public void close() throws IOException {
        try {
            if (stream != null) stream.close();
        } finally {
            stream = null;
            if (connection != null) {
                connection.disconnect();
                connection = null;
                if (listener != null && dataSpec != null) listener.onTransferEnd(this);
            }
        }
    }
}
