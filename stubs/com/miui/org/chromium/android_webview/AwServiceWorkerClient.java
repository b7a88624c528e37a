// Stand-in for the Chromium WebView host (absent from this repo): answers service-worker requests.
package com.miui.org.chromium.android_webview;

public abstract class AwServiceWorkerClient {
    public abstract AwWebResourceResponse shouldInterceptRequest(AwContentsClient.AwWebResourceRequest request);
}
