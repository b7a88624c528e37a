// Stand-in for the public WebView API of the MIUI WebView provider (absent from this repo): lets an app answer service-worker requests.
package com.miui.webkit;

public class ServiceWorkerClient {
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        return null;
    }
}
