// Stand-in for the public WebView API of the MIUI WebView provider (absent from this repo): receives a value.
package com.miui.webkit;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
