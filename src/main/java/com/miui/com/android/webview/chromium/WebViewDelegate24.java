/*
 * Moves the SDK 24 draw path to calls that need no view root. invokeFunctor is called with a null
 * receiver, and a release-callback draw variant on DisplayListCanvas is added. Its lookup runs in
 * this constructor after the whole inherited chain has resolved its own fields.
 */
package com.miui.com.android.webview.chromium;

import android.graphics.Canvas;
import android.view.View;

import java.lang.reflect.Method;

/**
 * Implementation of WebViewDelegate for Android API 24.
 */
public class WebViewDelegate24 extends WebViewDelegate23 {
    /**
     * Set by initializeDrawGLFunctionMethod and used only by the three-argument
     * callDrawGlFunction.
     */
    protected Method mDrawGLFunctorMethod;

    public WebViewDelegate24() {
        super();
        initializeDrawGLFunctionMethod();
    }

    protected void initializeDrawGLFunctionMethod() {
        try {
            Class<?> displayListCanvas = Class.forName("android.view.DisplayListCanvas");
            mDrawGLFunctorMethod = displayListCanvas.getMethod("drawGLFunctor2",
                    long.class, Runnable.class);
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invokeDrawGlFunctor(View containerView, final long nativeDrawGLFunctor,
        boolean waitForCompletion) {
        // containerView is not used: the handle and wait flag go straight to the invokeFunctor
        // Method resolved by WebViewDelegate21.
        try {
            // Method is static, receiver can be null
            mInvokeFunctorMethod.invoke(null, nativeDrawGLFunctor, waitForCompletion);
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void callDrawGlFunction(Canvas canvas, long nativeDrawGLFunctor, Runnable releasedRunnable) {
        try {
            // The long handle and releasedRunnable are passed through unchanged to drawGLFunctor2.
            mDrawGLFunctorMethod.invoke(canvas, nativeDrawGLFunctor, releasedRunnable);
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

    /**
     * Since android N do not need check it anymore
     */
    @Override
    public boolean canInvokeDrawGlFunctor(View containerView) {
        return true;
    }
}
