package com.miui.com.android.webview.chromium;

/** Runs a draw functor of the renderer; the functor lives in the native library. */
class DrawGLFunctor {
    static void invokeGLFunctor(long functor) {
        nativeInvokeGLFunctor(functor);
    }

    private static native void nativeInvokeGLFunctor(long functor);
}
