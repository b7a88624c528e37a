// Stand-in for the Chromium WebView host (absent from this repo): one web view's contents. The renderer is not part of this build, so its calls only keep the state they set.
package com.miui.org.chromium.android_webview;

import com.miui.org.chromium.content_public.browser.WebContents;

public class AwContents {
    public interface PageVisibleDelegate {
        void onPageVisible();
    }

    private final WebContents mWebContents;
    private final AwSettings mSettings = new AwSettings();
    private PageVisibleDelegate mPageVisibleDelegate;
    private boolean mDarkModeEnabled;
    private boolean mNightModeEnabled;
    private int mTopControlsHeight;
    private boolean mTopControlsShrinkBlinkSize;
    private boolean mAsyncRendering;
    private int mHeight;

    public AwContents(WebContents webContents) {
        mWebContents = webContents;
    }

    public WebContents getWebContents() {
        return mWebContents;
    }

    public AwSettings getSettings() {
        return mSettings;
    }

    public void setDarkOrNightModeEnabled(boolean darkMode, boolean nightMode) {
        mDarkModeEnabled = darkMode;
        mNightModeEnabled = nightMode;
    }

    public void setPageVisibleDelegate(PageVisibleDelegate delegate) {
        mPageVisibleDelegate = delegate;
    }

    public void setTopControlsHeight(int height, boolean shrinkBlinkSize) {
        mTopControlsHeight = height;
        mTopControlsShrinkBlinkSize = shrinkBlinkSize;
    }

    public void onSizeChanged(int w, int h, int ow, int oh) {
        mHeight = h;
    }

    /** The page's height: with no renderer, nothing is laid out below the view's own height. */
    public int computeVerticalScrollRange() {
        return mHeight;
    }

    public void releaseGLMemory() {
    }

    public void hideAutofillPopup() {
    }

    public boolean isAsyncRendering() {
        return mAsyncRendering;
    }
}
