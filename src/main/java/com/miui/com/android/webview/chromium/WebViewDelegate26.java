package com.miui.com.android.webview.chromium;

/**
 * Implementation of WebViewDelegate for Android API 26.
 */
public class WebViewDelegate26 extends WebViewDelegate25 {

    /**
     * Same behaviour as level 25; exists so the factory maps this level.
     */
    public WebViewDelegate26() {
        super();
    }

}
