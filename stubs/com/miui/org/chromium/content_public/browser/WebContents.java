// Stand-in for the Chromium WebView host (absent from this repo): a page's contents.
package com.miui.org.chromium.content_public.browser;

import com.miui.org.chromium.base.Callback;
import com.miui.org.chromium.ui.SlideOverscrollHandler;
import com.miui.org.chromium.ui.base.ViewAndroidDelegate;

public interface WebContents {
    ViewAndroidDelegate getViewAndroidDelegate();

    void setSoftKeyboardShownCallback(Callback<Void> callback);

    void setOverscrollRefreshHandler(Object handler);

    void setSlideOverscrollHandler(SlideOverscrollHandler handler);
}
