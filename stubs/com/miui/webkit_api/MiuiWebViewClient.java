// Stand-in for the MIUI web view SDK's extra view client (absent from this repo): rendering progress, which Android's web view never reports.
package com.miui.webkit_api;

public class MiuiWebViewClient {
    public void onRenderingProgressUpdated(int progress) {
    }
}
