// Stand-in for the Chromium WebView host (absent from this repo): its process-wide values.
package com.miui.org.chromium.android_webview;

public class AwContentsStatics {
    public static String getUnreachableWebDataUrl() {
        return "data:text/html,chromewebdata";
    }
}
