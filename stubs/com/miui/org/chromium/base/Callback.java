// Stand-in for the Chromium host's callback interface (the host is absent from this repo).
package com.miui.org.chromium.base;

public interface Callback<T> {
    void onResult(T result);
}
