package com.miui.webview;

/** Network events of the renderer that an app may watch; each does nothing unless overridden. */
public class MiuiNetworkClient {
    public void onReportMessage(String url, String message) {
    }

    public void onNativeDownloadStart(String url, String userAgent, String contentDisposition, long contentLength) {
    }

    public void onNativeDownloadComplete(String url, String userAgent, String contentDisposition, long contentLength) {
    }

    public void onSwitchSecurityProxy() {
    }

    public void onReportTiming(String url) {
    }

    public void onEffectiveConnectionTypeChanged(String type, int httpRttMs, int transportRttMs, int downstreamKbps) {
    }
}
