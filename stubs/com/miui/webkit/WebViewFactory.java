// Stand-in for the public WebView API of the MIUI WebView provider (absent from this repo): the process-wide entry points; no data directory suffix is set here.
package com.miui.webkit;

import com.miui.webview.MiuiStatics;

public final class WebViewFactory {
    public static MiuiStatics getMiuiStatics() {
        return MiuiStatics.getInstance();
    }

    public static String getDataDirectorySuffix() {
        return null;
    }

    private WebViewFactory() {
    }
}
