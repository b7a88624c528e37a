/*
 * Gives the WebView layer access to hidden Android 4.4 framework calls by looking each one up once
 * through reflection and invoking it later. The constructor runs one initialize method per call
 * and stores the resulting Method in a protected field. Subclasses override these initialize
 * methods to resolve a different class, name or parameter type, and because the constructor
 * dispatches virtually, an override runs in place of the base lookup. The reflective methods wrap
 * any exception in a RuntimeException, so a framework call that cannot be found fails at
 * construction rather than at first use.
 */
package com.miui.com.android.webview.chromium;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.view.View;

import com.miui.webkit.WebViewFactory;

import java.lang.reflect.Method;

/**
 * Abstraction of some methods that have different implementation in different Android version
 * This is for Android 4.4 (SDK 19)
 */
public class WebViewDelegate19 implements WebViewDelegate {

    /**
     * 1 shifted left by 4, i.e. 16; this mask is what isTraceTagEnabled passes to
     * Trace.isTagEnabled.
     */
    private static final long TRACE_TAG_WEBVIEW = 1l << 4;

    /**
     * Each Method field is set by its matching initialize method during construction; a subclass
     * whose override does nothing leaves that field null.
     */
    protected Method mAddChangeCallbackMethod;

    protected Method mIsTraceEnabledMethod;

    protected Method mGetViewRootImplMethod;

    protected Method mExecuteHardwareActionMethod;

    protected Method mAttachFunctorMethod;

    protected Method mDetachFunctorMethod;

    protected Method mCallDrawGLFunctionMethod;

    protected Method mCurrentApplicationMethod;

    protected Method mGetStringMethod;

    /**
     * All reflective targets are resolved up front. The calls are virtual, so a subclass override
     * of any initialize method runs here, before that subclass's own constructor body, and any
     * lookup failure aborts construction.
     */
    public WebViewDelegate19() {
        initializeAddChangeCallbackMethod();
        initializeIsTraceEnabledMethod();
        initializeGetViewRootImplMethod();
        initializeExecuteHardwareActionMethod();
        initializeAttachFunctorMethod();
        initializeDetachFunctorMethod();
        initializeCallDrawGLFunctionMethod();
        initializeCurrentApplicationMethod();
        initializeGetStringMethod();
    }

    protected void initializeAddChangeCallbackMethod() {
        try {
            // SystemProperties is reached by name only; addChangeCallback is later invoked with a
            // null receiver, so it is used as a static method taking a Runnable.
            Class<?> sp = Class.forName("android.os.SystemProperties");
            mAddChangeCallbackMethod = sp.getMethod("addChangeCallback", Runnable.class);
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

    protected void initializeIsTraceEnabledMethod() {
        try {
            Class<?> trace = Class.forName("android.os.Trace");
            // isTagEnabled takes the tag mask as a primitive long, so the lookup must use
            // long.class; Long.class would not match.
            mIsTraceEnabledMethod = trace.getMethod("isTagEnabled", long.class);
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

    protected void initializeGetViewRootImplMethod() {
        try {
            // The result is invoked on the container view and may be null, which the draw and
            // detach methods treat as having no view root to work with.
            mGetViewRootImplMethod = View.class.getMethod("getViewRootImpl");
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

    protected void initializeExecuteHardwareActionMethod() {
        try {
            mExecuteHardwareActionMethod = View.class.getMethod("executeHardwareAction", Runnable.class);
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

    protected void initializeAttachFunctorMethod() {
        try {
            Class<?> viewRoot = Class.forName("android.view.ViewRootImpl");
            mAttachFunctorMethod = viewRoot.getMethod("attachFunctor",
                    int.class);  // In Android SDK 19 nativeDrawGLFunctor is an int value
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

    protected void initializeDetachFunctorMethod() {
        try {
            Class<?> viewRoot = Class.forName("android.view.ViewRootImpl");
            mDetachFunctorMethod = viewRoot.getMethod("detachFunctor",
                    int.class);  // In Android SDK 19 nativeDrawGLFunctor is an int value
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

    protected void initializeCallDrawGLFunctionMethod() {
        try {
            Class<?> hardwareCanvas = Class.forName("android.view.HardwareCanvas");
            mCallDrawGLFunctionMethod = hardwareCanvas.getMethod("callDrawGLFunction",
                    int.class);  // In Android SDK 19 nativeDrawGLFunctor is an int value
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

    protected void initializeCurrentApplicationMethod() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            mCurrentApplicationMethod = activityThread.getMethod("currentApplication");
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

    protected void initializeGetStringMethod() {
        try {
            Class<?> resStringClass = Class.forName("android.net.http.ErrorStrings");
            // Parameter order is (int, Context), so getErrorString passes errorCode first and
            // context second.
            mGetStringMethod = resStringClass.getMethod("getString", int.class, Context.class);
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

    /**
     * Set a callback to be executed when the enabled state of the android Trace class changes.
     */
    @Override
    public void setOnTraceEnabledChangeListener(final OnTraceEnabledChangeListener listener) {
        try {
            // The change callback receives no value, so the Runnable re-reads the trace state each
            // time it fires and forwards that fresh value to the listener.
            mAddChangeCallbackMethod.invoke(null, new Runnable() {
                @Override
                public void run() {
                    listener.onTraceEnabledChange(isTraceTagEnabled());
                }
            });
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

    /**
     * Query the WebView trace state.
     *
     * @return true if the WebViewTraceTag is enabled
     */
    @Override
    public boolean isTraceTagEnabled() {
        try {
            // The long constant is boxed to Long for invoke, and the Object result is unboxed
            // through the boolean cast.
            return (boolean) mIsTraceEnabledMethod.invoke(null, TRACE_TAG_WEBVIEW);
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

    @Override
    public boolean canInvokeDrawGlFunctor(View containerView) {
        try {
            // True only when the view currently has a ViewRootImpl; without one there is nothing
            // to attach the functor to.
            return mGetViewRootImplMethod.invoke(containerView) != null;
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

    @Override
    public void invokeDrawGlFunctor(View containerView, final long nativeDrawGLFunctor,
                                    boolean waitForCompletion) {
        try {
            // With waitForCompletion the functor is wrapped in a Runnable calling
            // DrawGLFunctor.invokeGLFunctor and handed to executeHardwareAction; otherwise it is
            // only attached to the view's ViewRootImpl.
            if (waitForCompletion) {
                mExecuteHardwareActionMethod.invoke(containerView, new Runnable() {
                    @Override
                    public void run() {
                        DrawGLFunctor.invokeGLFunctor(nativeDrawGLFunctor);
                    }
                });
            } else {
                Object viewRootImpl = mGetViewRootImplMethod.invoke(containerView);
                // A view with no ViewRootImpl makes this branch a silent no-op rather than an
                // error.
                if (viewRootImpl == null)
                    return;
                // The SDK 19 signature takes an int, so the long handle is narrowed to its low 32
                // bits, e.g. 0x100000005L becomes 5.
                mAttachFunctorMethod.invoke(viewRootImpl, (int) nativeDrawGLFunctor);
            }
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

    @Override
    public void callDrawGlFunction(Canvas canvas, final long nativeDrawGLFunctor) {
        try {
            // Same int narrowing as attachFunctor. If the canvas is not a HardwareCanvas, invoke
            // rejects the receiver with IllegalArgumentException, which is rethrown as
            // RuntimeException.
            mCallDrawGLFunctionMethod.invoke(canvas, (int) nativeDrawGLFunctor);
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

    @Override
    public void callDrawGlFunction(Canvas canvas, long nativeDrawGLFunctor,
                                   Runnable releasedRunnable) {
        // The variant with a release callback has no SDK 19 lookup here; WebViewDelegate24
        // supplies it.
        throw new UnsupportedOperationException();
    }

    @Override
    public void detachDrawGlFunctor(View containerView, long nativeDrawGLFunctor) {
        try {
            // Mirrors the non-waiting branch of invokeDrawGlFunctor: with no view root there is
            // nothing to detach, so it returns quietly.
            Object viewRootImpl = mGetViewRootImplMethod.invoke(containerView);
            if (viewRootImpl == null)
                return;
            mDetachFunctorMethod.invoke(viewRootImpl, (int) nativeDrawGLFunctor);
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

    @Override
    public int getPackageId(Resources resources, String packageName) {
        // Like addWebViewAssetPath and isMultiProcessEnabled, this is not offered by the SDK 19
        // delegate, and callers get UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public Application getApplication() {
        try {
            return (Application) mCurrentApplicationMethod.invoke(null);
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

    @Override
    public String getErrorString(Context context, int errorCode) {
        try {
            // The null receiver treats getString as static; the int code is boxed to Integer
            // before the call.
            return (String) mGetStringMethod.invoke(null, errorCode, context);
        } catch (Exception e) {
            throw new RuntimeException("Invalid reflection", e);
        }
    }

    @Override
    public void addWebViewAssetPath(Context context) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isMultiProcessEnabled() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getDataDirectorySuffix() {
        return WebViewFactory.getDataDirectorySuffix();
    }

}
