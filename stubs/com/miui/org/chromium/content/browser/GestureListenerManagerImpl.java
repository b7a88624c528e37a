// Stand-in for the Chromium WebView host (absent from this repo): the gesture state of a page, with its last tap.
package com.miui.org.chromium.content.browser;

import android.graphics.PointF;

import com.miui.org.chromium.content_public.browser.WebContents;

import java.util.Map;
import java.util.WeakHashMap;

public class GestureListenerManagerImpl {
    private static final Map<WebContents, GestureListenerManagerImpl> sManagers = new WeakHashMap<>();
    private final PointF mLastTapOffset = new PointF();
    private final PointF mLastTapPoint = new PointF();

    public static synchronized GestureListenerManagerImpl fromWebContents(WebContents webContents) {
        GestureListenerManagerImpl manager = sManagers.get(webContents);
        if (manager == null) {
            manager = new GestureListenerManagerImpl();
            sManagers.put(webContents, manager);
        }
        return manager;
    }

    public PointF getLastTapOffset() {
        return mLastTapOffset;
    }

    public PointF getLastTapPoint() {
        return mLastTapPoint;
    }
}
