/*
 * Makes DataSources for "data:" uris. open decodes the whole payload into memory and computes
 * start and end offsets from the DataSpec; read then copies bytes between them.
 */
package com.miui.webview.cache;

import android.net.Uri;
import android.util.Base64;

import com.miui.com.google.android.exoplayer2.upstream.DataSource;
import com.miui.com.google.android.exoplayer2.upstream.DataSourceException;
import com.miui.com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.net.URLDecoder;

/** Makes sources that read the payload of a "data:" uri (base64 or percent-encoded). */
public class DataSchemeDataSourceFactory implements DataSource.Factory {
    @Override
    public DataSource createDataSource() {
        return new DataSource() {
            private Uri mUri;
            private byte[] mData;
            private int mReadPosition;
            private int mEndPosition;

            @Override
            public long open(DataSpec dataSpec) throws IOException {
                mUri = dataSpec.uri;
                String part = dataSpec.uri.toString();
                // Everything before the first comma is the header, the media type and its
                // parameters; everything after it is the payload.
                int comma = part.indexOf(',');
                if (comma < 0) throw new IOException("Unexpected URI format: " + part);
                String header = part.substring(0, comma);
                String payload = part.substring(comma + 1);
                try {
                    // A header ending in ";base64" selects Base64 decoding. Otherwise the payload
                    // is percent-decoded by URLDecoder, which also turns "+" into a space.
                    mData = header.endsWith(";base64") ? Base64.decode(payload, Base64.DEFAULT)
                            : URLDecoder.decode(payload, "US-ASCII").getBytes("US-ASCII");
                } catch (IllegalArgumentException e) {
                    throw new IOException("Error while parsing Base64 encoded string: " + payload, e);
                }
                // A position equal to the data length is allowed and yields an empty range.
                if (dataSpec.position > mData.length) {
                    throw new DataSourceException(DataSourceException.POSITION_OUT_OF_RANGE);
                }
                mReadPosition = (int) dataSpec.position;
                long left = mData.length - mReadPosition;
                // A length of -1 reads to the end; any other length is clipped to what is left.
                // With 10 bytes, position 4 and length 100, the end is 10 and open returns 6.
                mEndPosition = mReadPosition + (int) (dataSpec.length == -1 ? left : Math.min(left, dataSpec.length));
                return mEndPosition - mReadPosition;
            }

            @Override
            public int read(byte[] buffer, int offset, int readLength) {
                // A zero-length request returns 0 even at the end. -1 is returned only when bytes
                // are asked for and none remain.
                if (readLength == 0) return 0;
                int left = mEndPosition - mReadPosition;
                if (left == 0) return -1;
                int n = Math.min(readLength, left);
                System.arraycopy(mData, mReadPosition, buffer, offset, n);
                mReadPosition += n;
                return n;
            }

            @Override
            public Uri getUri() {
                return mUri;
            }

            @Override
            public void close() {
                // Dropping the array frees the decoded payload.
                mUri = null;
                mData = null;
            }
        };
    }
}
