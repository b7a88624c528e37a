// Stand-in for the MIUI web view SDK's resource response (absent from this repo): carried to Android's WebResourceResponse.
package com.miui.webkit_api;

import java.io.InputStream;

public class WebResourceResponse {
    private final String mimeType;
    private final String encoding;
    private final InputStream data;

    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.data = data;
    }

    android.webkit.WebResourceResponse toAndroid() {
        return new android.webkit.WebResourceResponse(mimeType, encoding, data);
    }
}
