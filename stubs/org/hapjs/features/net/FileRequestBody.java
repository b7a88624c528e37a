// Stand-in for the quick-app framework's file request body (absent from this repo): streams a file or content uri into an HTTP body.
package org.hapjs.features.net;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class FileRequestBody extends RequestBody {
    private final String mimeType;
    private final Uri uri;
    private final Context context;

    public FileRequestBody(String mimeType, Uri uri, Context context) {
        this.mimeType = mimeType;
        this.uri = uri;
        this.context = context;
    }

    @Override
    public MediaType contentType() {
        return mimeType == null ? null : MediaType.parse(mimeType);
    }

    @Override
    public long contentLength() {
        return "file".equals(uri.getScheme()) ? new File(uri.getPath()).length() : -1;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try (Source source = Okio.source(in)) {
            sink.writeAll(source);
        }
    }
}
