/*
 * Adapts the SDK 19 delegate to SDK 21, where draw functor handles are passed as long and the view
 * root runs a functor directly. It turns the attach and hardware-action lookups into no-ops, so
 * those fields stay null. It re-resolves detachFunctor and callDrawGLFunction with long parameters
 * and adds an invokeFunctor lookup after the base constructor has run. The overridden methods then
 * pass the handle through without narrowing.
 */
package com.miui.com.android.webview.chromium;

import android.graphics.Canvas;
import android.view.View;

import java.lang.reflect.Method;

/**
 * Implementation of WebViewDelegate for Android API 21.
 */
public class WebViewDelegate21 extends WebViewDelegate19 {

    protected Method mInvokeFunctorMethod;

    /**
     * Replaces the base lookup so mAttachFunctorMethod stays null; invokeDrawGlFunctor below does
     * not use it.
     */
    protected void initializeAttachFunctorMethod(){
        // This is not needed for API 21
    }

    protected void initializeInvokeFunctorMethod() {
        try {
            Class<?> viewRoot = Class.forName("android.view.ViewRootImpl");
            // invokeFunctor takes the handle and the wait flag together, replacing the two-branch
            // logic of the SDK 19 version.
            mInvokeFunctorMethod = viewRoot.getMethod("invokeFunctor",
                    long.class, boolean.class);
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

    @Override
    protected void initializeExecuteHardwareActionMethod(){
        // This is not needed for API 21
    }

    @Override
    protected void initializeCallDrawGLFunctionMethod() {
        try {
            Class<?> hardwareCanvas = Class.forName("android.view.HardwareCanvas");
            mCallDrawGLFunctionMethod = hardwareCanvas.getMethod("callDrawGLFunction",
                    long.class);  // In Android SDK 21 nativeDrawGLFunctor is a long value
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

    @Override
    protected void initializeDetachFunctorMethod(){
        try {
            Class<?> viewRoot = Class.forName("android.view.ViewRootImpl");
            mDetachFunctorMethod = viewRoot.getMethod("detachFunctor",
                    long.class);  // In Android SDK 21 nativeDrawGLFunctor is a long value
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

    public WebViewDelegate21() {
        super();
        // The base constructor does not call this lookup, so it is added here after super() has
        // resolved all inherited fields.
        initializeInvokeFunctorMethod();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invokeDrawGlFunctor(View containerView, final long nativeDrawGLFunctor,
            boolean waitForCompletion) {
        try {
            Object viewRootImpl = mGetViewRootImplMethod.invoke(containerView);
            // Returns quietly when the view has no ViewRootImpl, as the SDK 19 version does.
            if (viewRootImpl == null)
                return;
            // The long handle and the boolean go through unchanged, boxed to Long and Boolean.
            mInvokeFunctorMethod.invoke(viewRootImpl, nativeDrawGLFunctor, waitForCompletion);
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void callDrawGlFunction(Canvas canvas, long nativeDrawGLFunctor) {
        try {
            // No narrowing cast: the lookup in initializeCallDrawGLFunctionMethod declared a long
            // parameter.
            mCallDrawGLFunctionMethod.invoke(canvas, nativeDrawGLFunctor);
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

    @Override
    public void detachDrawGlFunctor(View containerView, long nativeDrawGLFunctor) {
        try {
            Object viewRootImpl = mGetViewRootImplMethod.invoke(containerView);
            if (viewRootImpl == null)
                return;
            mDetachFunctorMethod.invoke(viewRootImpl, nativeDrawGLFunctor);
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }
}
