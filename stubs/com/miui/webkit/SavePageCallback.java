// Stand-in for the public WebView API of the MIUI WebView provider (absent from this repo): told when a page is saved.
package com.miui.webkit;

public interface SavePageCallback {
    void onSavePageFinished(int result, String path, String title);
}
