// Stand-in for the Chromium WebView host (absent from this repo): the browser process switches.
package com.miui.org.chromium.android_webview;

public final class AwBrowserProcess {
    private static boolean sPerformanceModeEnabled;

    public static void setPerformanceModeEnabled(boolean enabled) {
        sPerformanceModeEnabled = enabled;
    }

    private AwBrowserProcess() {
    }
}
