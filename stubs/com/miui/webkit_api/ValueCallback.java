// Stand-in for the MIUI web view SDK's value callback (absent from this repo): same contract as Android's ValueCallback.
package com.miui.webkit_api;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
