package com.miui.com.android.webview.chromium;

/**
 * Implementation of WebViewDelegate for Android API 25.
 */
public class WebViewDelegate25 extends WebViewDelegate24 {

    /**
     * Same behaviour as level 24; exists so the factory maps this level.
     */
    public WebViewDelegate25() {
        super();
    }

}
