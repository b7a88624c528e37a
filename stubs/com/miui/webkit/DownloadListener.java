// Stand-in for the public WebView API of the MIUI WebView provider (absent from this repo): told when a download starts.
package com.miui.webkit;

public interface DownloadListener {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
