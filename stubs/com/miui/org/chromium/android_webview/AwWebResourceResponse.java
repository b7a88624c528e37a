// Stand-in for the Chromium WebView host (absent from this repo): a response handed to the renderer.
package com.miui.org.chromium.android_webview;

import java.io.InputStream;
import java.util.Map;

public class AwWebResourceResponse {
    private final String mMimeType;
    private final String mCharset;
    private final InputStream mData;
    private final int mStatusCode;
    private final String mReasonPhrase;
    private final Map<String, String> mResponseHeaders;

    public AwWebResourceResponse(String mimeType, String encoding, InputStream data, int statusCode,
            String reasonPhrase, Map<String, String> responseHeaders) {
        mMimeType = mimeType;
        mCharset = encoding;
        mData = data;
        mStatusCode = statusCode;
        mReasonPhrase = reasonPhrase;
        mResponseHeaders = responseHeaders;
    }
}
