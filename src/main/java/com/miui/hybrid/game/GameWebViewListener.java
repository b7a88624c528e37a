/*
 * Callbacks that GameWebViewClient forwards from the WebView; the result of shouldInterceptRequest
 * is returned to the WebView unchanged.
 */
package com.miui.hybrid.game;

import android.graphics.Bitmap;

import com.miui.webkit_api.WebResourceResponse;
import com.miui.webkit_api.WebView;

public interface GameWebViewListener {
    void onPageStarted(WebView webView, String url, Bitmap favicon);

    void onPageFinished(WebView webView, String url);

    WebResourceResponse shouldInterceptRequest(WebView view, String url);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
}
