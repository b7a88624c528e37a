/*
 * Singleton that snaps the raw sensor degrees from OrientationEventListener to four orientations
 * and notifies observers only when the snapped value changes. The sensor listener is created and
 * enabled with the first observer, and disabled and dropped with the last. getInstance is not
 * synchronized.
 */
package com.miui.webview.media;

import android.content.Context;
import android.view.OrientationEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its observers when the device turns to another orientation: 0, 90, 180 or -90 degrees.
 * The sensor is listened to only while an observer is registered.
 */
class ScreenOrientationListener {
    interface ScreenOrientationObserver {
        void onScreenOrientationChanged(int orientation);
    }

    private static ScreenOrientationListener sInstance;

    private final List<ScreenOrientationObserver> mObservers = new ArrayList<>();
    private OrientationEventListener mListener;
    /**
     * Last snapped orientation. It starts at 0 and is kept across disable and enable, so after
     * re-enabling, a change is reported only if it differs from this stored value.
     */
    private int mOrientation = 0;

    static ScreenOrientationListener getInstance() {
        if (sInstance == null) sInstance = new ScreenOrientationListener();
        return sInstance;
    }

    /**
     * Lower bounds are inclusive. Example: 45 or 100 give 90, 200 gives 180, 300 gives -90, and 20
     * or 315 give 0.
     */
    static int snap(int degrees) {
        if (degrees >= 45 && degrees < 135) return 90;
        if (degrees >= 135 && degrees < 225) return 180;
        if (degrees >= 225 && degrees < 315) return -90;
        return 0;
    }

    public void addObserver(ScreenOrientationObserver observer, Context context) {
        // Duplicates are ignored, so each observer hears a change once.
        if (mObservers.contains(observer)) return;
        mObservers.add(observer);
        if (mListener == null) {
            // Built on the application context, so the listener does not hold on to the caller's
            // context.
            mListener = new OrientationEventListener(context.getApplicationContext()) {
                @Override
                public void onOrientationChanged(int degrees) {
                    // ORIENTATION_UNKNOWN (the device is lying flat) keeps the last orientation
                    // and notifies nobody.
                    if (degrees == ORIENTATION_UNKNOWN) return;
                    int orientation = snap(degrees);
                    if (orientation == mOrientation) return;
                    mOrientation = orientation;
                    // Iterates over a copy, so an observer can remove itself during the callback.
                    for (ScreenOrientationObserver o : new ArrayList<>(mObservers)) {
                        o.onScreenOrientationChanged(orientation);
                    }
                }
            };
            mListener.enable();
        }
    }

    public void removeObserver(ScreenOrientationObserver observer) {
        mObservers.remove(observer);
        if (mObservers.isEmpty() && mListener != null) {
            mListener.disable();
            mListener = null;
        }
    }
}
