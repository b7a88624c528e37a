/*
 * Forwards WebView callbacks to a GameWebViewListener, which GameWebView registers as itself. Page
 * start, page finish and error callbacks run the default handling first and then notify the
 * listener if one is set.
 */
package com.miui.hybrid.game;

import android.graphics.Bitmap;

import com.miui.webkit_api.WebResourceResponse;
import com.miui.webkit_api.WebView;
import com.miui.webkit_api.WebViewClient;

public class GameWebViewClient extends WebViewClient {
    private final String tag = "GameWebViewClient";
    private GameWebViewListener listener;

    public GameWebViewClient() {
        super();
    }

    public void setListener(GameWebViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (this.listener != null) {
            listener.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (this.listener != null) {
            listener.onPageFinished(webView, url);
        }
    }


    @Override
    public WebResourceResponse shouldInterceptRequest(com.miui.webkit_api.WebView view, String url) {
        // With a listener set, its answer replaces the default interception, including a null that
        // lets the WebView load the URL itself.
        if (this.listener != null) {
            return listener.shouldInterceptRequest(view, url);
        }

        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public void onReceivedError(com.miui.webkit_api.WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (this.listener != null) {
            listener.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
}
