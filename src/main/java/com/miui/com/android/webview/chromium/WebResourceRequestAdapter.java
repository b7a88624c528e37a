/*
 * Presents a renderer request through the WebResourceRequest interface by reading the wrapped
 * request's fields on each call, so the adapter holds nothing but the reference it was given.
 */
package com.miui.com.android.webview.chromium;

import android.net.Uri;

import com.miui.org.chromium.android_webview.AwContentsClient;
import com.miui.webkit.WebResourceRequest;

import java.util.Map;

/** Shows a renderer request as the provider API's WebResourceRequest. */
public class WebResourceRequestAdapter implements WebResourceRequest {
    private final AwContentsClient.AwWebResourceRequest mRequest;

    public WebResourceRequestAdapter(AwContentsClient.AwWebResourceRequest request) {
        mRequest = request;
    }

    @Override
    public Uri getUrl() {
        return Uri.parse(mRequest.url);
    }

    @Override
    public boolean isForMainFrame() {
        return mRequest.isMainFrame;
    }

    @Override
    public boolean hasGesture() {
        return mRequest.hasUserGesture;
    }

    @Override
    public String getMethod() {
        return mRequest.method;
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        // Returns the request's own map rather than a copy, so a caller that changes it changes
        // the wrapped request.
        return mRequest.requestHeaders;
    }
}
