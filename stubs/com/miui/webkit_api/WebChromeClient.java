// Stand-in for the MIUI web view SDK's chrome client (absent from this repo): the console callback the SDK web view forwards from Android's WebChromeClient.
package com.miui.webkit_api;

public class WebChromeClient {
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return false;
    }
}
