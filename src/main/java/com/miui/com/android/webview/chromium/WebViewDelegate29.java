/*
 * Hands the SDK 29 draw functor calls to the platform's own android.webkit.WebViewDelegate instead
 * of reflecting on canvas methods. Its overrides turn the canvas draw, release-callback draw and
 * error-string lookups into no-ops, so those fields stay null. The constructor then builds the
 * platform delegate, and invokeDrawGlFunctor and the three-argument callDrawGlFunction forward to
 * it.
 */
package com.miui.com.android.webview.chromium;

import android.graphics.Canvas;
import android.view.View;

import java.lang.reflect.Constructor;

/**
 * Implementation of WebViewDelegate for Android API 29.
 */
public class WebViewDelegate29 extends WebViewDelegate28 {

    protected android.webkit.WebViewDelegate mRealDelegate;

    @Override
    protected void initializeCallDrawGLFunctionMethod() {
        // Don't initialize mCallDrawGLFunctionMethod
    }

    @Override
    protected void initializeDrawGLFunctionMethod() {
        // Don't initialize mDrawGLFunctorMethod
    }

    @Override
    protected void initializeGetStringMethod() {
        // Don't initialize mGetStringMethod
    }

    public WebViewDelegate29() {
        super();
        try {
            // setAccessible allows a non-public constructor to be called. newInstance() with no
            // arguments works only if that first constructor takes none; otherwise it throws, and
            // construction fails with a RuntimeException.
            Constructor<?> constructor = android.webkit.WebViewDelegate.class.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            mRealDelegate = (android.webkit.WebViewDelegate) constructor.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean canInvokeDrawGlFunctor(View containerView) {
        // The constructor either sets mRealDelegate or throws, so this is true for any instance
        // built here unless a subclass clears the field.
        return mRealDelegate != null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invokeDrawGlFunctor(View containerView, final long nativeDrawGLFunctor,
        boolean waitForCompletion) {
        mRealDelegate.invokeDrawGlFunctor(containerView, nativeDrawGLFunctor, waitForCompletion);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void callDrawGlFunction(Canvas canvas, long nativeDrawGLFunctor, Runnable releasedRunnable) {
        mRealDelegate.callDrawGlFunction(canvas, nativeDrawGLFunctor, releasedRunnable);
    }
}
