// Stand-in for the public WebView API of the MIUI WebView provider (absent from this repo): the app's answer to a Safe Browsing hit.
package com.miui.webkit;

public abstract class SafeBrowsingResponse {
    public abstract void showInterstitial(boolean allowReporting);

    public abstract void proceed(boolean report);

    public abstract void backToSafety(boolean report);
}
