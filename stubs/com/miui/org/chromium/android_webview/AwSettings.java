// Stand-in for the Chromium WebView host (absent from this repo): the settings of one web view.
package com.miui.org.chromium.android_webview;

public class AwSettings {
    private boolean mAllowGeolocationOnInsecureOrigins;

    public void setAllowGeolocationOnInsecureOrigins(boolean allow) {
        mAllowGeolocationOnInsecureOrigins = allow;
    }
}
