/*
 * Keeps all SDK 21 behaviour and only re-points the canvas draw lookup at
 * HardwareCanvas.callDrawGLFunction2 with a long handle, which the inherited callDrawGlFunction
 * then invokes.
 */
package com.miui.com.android.webview.chromium;

/**
 * Implementation of WebViewDelegate for Android API 22.
 */
public class WebViewDelegate22 extends WebViewDelegate21 {

    @Override
    protected void initializeCallDrawGLFunctionMethod() {
        try {
            Class<?> hardwareCanvas = Class.forName("android.view.HardwareCanvas");
            mCallDrawGLFunctionMethod = hardwareCanvas.getMethod("callDrawGLFunction2",
                    long.class);  // nativeDrawGLFunctor is a long value
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

}
