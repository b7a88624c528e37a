package com.miui.com.android.webview.chromium;

/** The platform calls on Android 9 (API 28), which are those of API 27. */
public class WebViewDelegate28 extends WebViewDelegate27 {
}
