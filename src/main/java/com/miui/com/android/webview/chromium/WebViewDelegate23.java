/*
 * Extends the SDK 22 delegate by moving two lookups: the canvas draw call is resolved on
 * DisplayListCanvas, and error strings come from LegacyErrorStrings instead of ErrorStrings.
 */
package com.miui.com.android.webview.chromium;

import android.content.Context;

/**
 * Implementation of WebViewDelegate for Android API 23.
 */
public class WebViewDelegate23 extends WebViewDelegate22 {

    @Override
    protected void initializeCallDrawGLFunctionMethod() {
        try {
            Class<?> hardwareCanvas = Class.forName("android.view.DisplayListCanvas");
            mCallDrawGLFunctionMethod = hardwareCanvas.getMethod("callDrawGLFunction2",
                    long.class);  // nativeDrawGLFunctor is a long value
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

    @Override
    protected void initializeGetStringMethod() {
        try {
            Class<?> resStringClass = Class.forName("android.webkit.LegacyErrorStrings");
            // getDeclaredMethod plus setAccessible is needed because getMethod finds only public
            // members; getErrorString still invokes it with a null receiver.
            mGetStringMethod = resStringClass.getDeclaredMethod("getString", int.class, Context.class);
            mGetStringMethod.setAccessible(true);
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }
}
