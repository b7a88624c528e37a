// Stand-in for the public WebView API of the MIUI WebView provider (absent from this repo): a request a page makes.
package com.miui.webkit;

import android.net.Uri;

import java.util.Map;

public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();

    boolean hasGesture();

    String getMethod();

    Map<String, String> getRequestHeaders();
}
