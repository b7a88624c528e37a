// Stand-in for the Chromium WebView host (absent from this repo): a page's contents inside a container view. Scrolls and flings are handed to the container.
package com.miui.org.chromium.content.browser.webcontents;

import com.miui.org.chromium.base.Callback;
import com.miui.org.chromium.content.browser.RenderCoordinatesImpl;
import com.miui.org.chromium.content_public.browser.WebContents;
import com.miui.org.chromium.ui.SlideOverscrollHandler;
import com.miui.org.chromium.ui.base.ViewAndroidDelegate;

public class WebContentsImpl implements WebContents {
    private final ViewAndroidDelegate mViewAndroidDelegate;
    private final RenderCoordinatesImpl mRenderCoordinates = new RenderCoordinatesImpl();
    private final EventForwarder mEventForwarder = new EventForwarder();
    private Callback<Void> mSoftKeyboardShownCallback;
    private Object mOverscrollRefreshHandler;
    private SlideOverscrollHandler mSlideOverscrollHandler;

    public WebContentsImpl(ViewAndroidDelegate viewAndroidDelegate) {
        mViewAndroidDelegate = viewAndroidDelegate;
    }

    public class EventForwarder {
        /**
         * The container view is scrolled by the deltas truncated to whole pixels (1.7 becomes 1),
         * whereas Chromium sends the scroll to the page.
         */
        public void scrollBy(float dx, float dy) {
            if (mViewAndroidDelegate.getContainerView() != null) {
                mViewAndroidDelegate.getContainerView().scrollBy((int) dx, (int) dy);
            }
        }

        /**
         * This is empty, so no fling happens, whereas Chromium starts one in the page.
         */
        public void startFling(long timeMs, int velocityX, int velocityY, boolean syntheticScroll,
                boolean preventBoosting) {
        }
    }

    @Override
    public ViewAndroidDelegate getViewAndroidDelegate() {
        return mViewAndroidDelegate;
    }

    public RenderCoordinatesImpl getRenderCoordinates() {
        return mRenderCoordinates;
    }

    public EventForwarder getEventForwarder() {
        return mEventForwarder;
    }

    @Override
    public void setSoftKeyboardShownCallback(Callback<Void> callback) {
        mSoftKeyboardShownCallback = callback;
    }

    @Override
    public void setOverscrollRefreshHandler(Object handler) {
        mOverscrollRefreshHandler = handler;
    }

    @Override
    public void setSlideOverscrollHandler(SlideOverscrollHandler handler) {
        mSlideOverscrollHandler = handler;
    }
}
