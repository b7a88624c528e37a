package com.miui.com.android.webview.chromium;

/**
 * Implementation of WebViewDelegate for Android API 27.
 */
public class WebViewDelegate27 extends WebViewDelegate26 {

    /**
     * Same behaviour as level 26; exists so the factory maps this level.
     */
    public WebViewDelegate27() {
        super();
    }

}
