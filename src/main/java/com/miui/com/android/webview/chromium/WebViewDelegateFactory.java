/*
 * Picks and caches one WebViewDelegate for the device's API level. getWebViewDelegate creates it
 * on the first call and returns that same instance afterwards. createWebViewDelegate maps SDK_INT
 * 19 and 21 through 29 to their classes and throws for any other level.
 */
package com.miui.com.android.webview.chromium;

import android.os.Build;

/**
 * The factory for the WebViewDelegate implementation class for different API levels
 */
public class WebViewDelegateFactory {

    private static WebViewDelegate sWebViewDelegate;

    /**
     * Get WebViewDelegate instance for specific API level
     */
    public static WebViewDelegate getWebViewDelegate() {
        // If creation throws, the field stays null, so every later call retries and throws again.
        if (sWebViewDelegate == null) {
            sWebViewDelegate = createWebViewDelegate();
        }
        return sWebViewDelegate;
    }

    private static WebViewDelegate createWebViewDelegate() {
        switch (Build.VERSION.SDK_INT) {
            case 19:
                return new WebViewDelegate19();
            case 21:
                return new WebViewDelegate21();
            case 22:
                return new WebViewDelegate22();
            case 23:
                return new WebViewDelegate23();
            case 24:
                return new WebViewDelegate24();
            case 25:
                return new WebViewDelegate25();
            case 26:
                return new WebViewDelegate26();
            case 27:
                return new WebViewDelegate27();
            case 28:
                return new WebViewDelegate28();
            case 29:
                return new WebViewDelegate29();
            // Levels with no case, such as 20 or 30, reach here and fail.
            default:
                throw new RuntimeException("Android version is not supported: " + Build.VERSION.SDK_INT);
        }
    }

}
