/*
 * Gathers every platform operation the WebView layer needs behind one interface, so
 * version-specific classes can each supply their own. The operations cover trace state, running
 * and detaching the native draw GL functor for a container view, resource and application lookups,
 * error strings, asset paths and the data and process settings.
 */
package com.miui.com.android.webview.chromium;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.view.View;

/** The platform calls the WebView needs, implemented per Android version by WebViewDelegateNN. */
public interface WebViewDelegate {
    /**
     * Receives the new trace state once registered through setOnTraceEnabledChangeListener;
     * isTraceTagEnabled gives the current state without waiting for a change.
     */
    interface OnTraceEnabledChangeListener {
        void onTraceEnabledChange(boolean enabled);
    }

    void setOnTraceEnabledChangeListener(OnTraceEnabledChangeListener listener);

    boolean isTraceTagEnabled();

    boolean canInvokeDrawGlFunctor(View containerView);

    void invokeDrawGlFunctor(View containerView, long nativeDrawGLFunctor, boolean waitForCompletion);

    void callDrawGlFunction(Canvas canvas, long nativeDrawGLFunctor);

    void callDrawGlFunction(Canvas canvas, long nativeDrawGLFunctor, Runnable releasedRunnable);

    void detachDrawGlFunctor(View containerView, long nativeDrawGLFunctor);

    int getPackageId(Resources resources, String packageName);

    Application getApplication();

    String getErrorString(Context context, int errorCode);

    void addWebViewAssetPath(Context context);

    boolean isMultiProcessEnabled();

    String getDataDirectorySuffix();
}
