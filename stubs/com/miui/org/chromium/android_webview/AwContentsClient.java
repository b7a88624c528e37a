// Stand-in for the Chromium WebView host (absent from this repo): the request type its clients receive.
package com.miui.org.chromium.android_webview;

import java.util.HashMap;
import java.util.Map;

public abstract class AwContentsClient {
    public static class AwWebResourceRequest {
        public String url;
        public boolean isMainFrame;
        public boolean hasUserGesture;
        public String method;
        public Map<String, String> requestHeaders = new HashMap<>();
    }
}
