package com.miui.webview;

/** Given to the client with the ad-detector popup, to answer it. */
public interface AdDetectorHandler {
}
