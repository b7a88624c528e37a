// Stand-in for the Chromium WebView host (absent from this repo): the action taken on a Safe Browsing hit (0 show interstitial, 1 proceed, 2 back to safety).
package com.miui.org.chromium.android_webview;

public class AwSafeBrowsingResponse {
    private final int mAction;
    private final boolean mReporting;

    public AwSafeBrowsingResponse(int action, boolean reporting) {
        mAction = action;
        mReporting = reporting;
    }
}
