// Stand-in for the public WebView API of the MIUI WebView provider (absent from this repo): the listener types of its WebView and the MIUI delegate each web view carries.
package com.miui.webkit;

import android.graphics.Picture;

import com.miui.webview.MiuiDelegate;

public class WebView {
    private final MiuiDelegate mMiuiDelegate;

    /** The provider glue makes each web view with the MIUI delegate of its contents. */
    public WebView(MiuiDelegate miuiDelegate) {
        mMiuiDelegate = miuiDelegate;
    }

    public MiuiDelegate getMiuiDelegate() {
        return mMiuiDelegate;
    }

    public interface FindListener {
        void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting);
    }

    public interface PictureListener {
        void onNewPicture(WebView view, Picture picture);
    }

    public abstract static class VisualStateCallback {
        public abstract void onComplete(long requestId);
    }
}
