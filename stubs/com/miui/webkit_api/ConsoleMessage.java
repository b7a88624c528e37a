// Stand-in for the MIUI web view SDK's console message (absent from this repo): wraps Android's ConsoleMessage.
package com.miui.webkit_api;

public class ConsoleMessage {
    private final android.webkit.ConsoleMessage message;

    ConsoleMessage(android.webkit.ConsoleMessage message) {
        this.message = message;
    }

    public String message() {
        return message.message();
    }
}
