/*
 * Draws a fast-scroll thumb on the right edge of a view group and lets the user drag it.
 * awakenScrollThumb sets an uptime deadline and queues a redraw for that moment, so the thumb
 * disappears on its own once the deadline passes. isVisible combines that deadline with the
 * enabled, dragging and fading flags, and every draw and touch check goes through it. The thumb's
 * top is the scroll position mapped onto a track (view height minus thumb height); a drag maps the
 * finger back through the same ratio into scrollTo. onInterceptTouchEvent and onTouchEvent share
 * the drag flag and the finger's offset inside the thumb.
 */
package com.miui.webview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.miui.com.android.webview.chromium.RR;
import com.miui.org.chromium.android_webview.AwContents;

/**
 * The fast-scroll thumb at the right edge of a web view. A fast fling shows it; it fades out when
 * left alone, and dragging it scrolls the page in proportion.
 */
public class ScrollThumb {
    /**
     * How long the thumb stays shown after the last awaken, in uptime milliseconds. It is also the
     * delay of the redraw that hides it.
     */
    private static final long FADE_DELAY_MS = 1500;
    /**
     * A fling must beat half the scaled maximum fling velocity. For example, with a maximum of
     * 8000 px/s, only a |velocityY| above 4000 qualifies.
     */
    private static final float VELOCITY_FACTOR = 0.5f;

    private final AwContents mAwContents;
    private final ViewGroup mView;
    private final Context mContext;
    private final int mWidth;
    private final int mHeight;
    private Drawable mThumb;
    private boolean mEnabled = true;
    private boolean mFadingEnabled = true;
    private boolean mDragging = false;
    /**
     * Uptime deadline until which the thumb counts as visible. 0 means it has already expired.
     */
    private long mVisibleUntil = 0;
    /**
     * Distance from the thumb's top to the finger at ACTION_DOWN. Without it, the thumb would jump
     * so that its top sat under the finger.
     */
    private float mDragOffset;

    public ScrollThumb(AwContents awContents, ViewGroup view, Context context, boolean nightMode) {
        mAwContents = awContents;
        mView = view;
        mContext = context;
        mWidth = context.getResources().getDimensionPixelSize(RR.dimen.scroll_thumb_width);
        mHeight = context.getResources().getDimensionPixelSize(RR.dimen.scroll_thumb_height);
        setNightModeEnabled(nightMode);
    }

    /** True for a fling fast enough, and a page long enough, for the thumb. */
    public static boolean checkVelocityThreshold(AwContents awContents, View view, float velocityY) {
        int max = ViewConfiguration.get(view.getContext()).getScaledMaximumFlingVelocity();
        // Both tests must pass: the fling is fast enough, and the content is taller than the view,
        // so there is something to scroll.
        return Math.abs(velocityY) > max * VELOCITY_FACTOR
                && awContents.computeVerticalScrollRange() > view.getHeight();
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
        // Clearing the deadline keeps a stale thumb from showing again when the thumb is
        // re-enabled.
        if (!enabled) mVisibleUntil = 0;
        mView.invalidate();
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public boolean isVisible() {
        // With fading off, the thumb stays visible for as long as it is enabled. Otherwise it
        // shows during a drag or until the deadline.
        return mEnabled && (mDragging || !mFadingEnabled || SystemClock.uptimeMillis() < mVisibleUntil);
    }

    public void setNightModeEnabled(boolean nightMode) {
        mThumb = mContext.getResources().getDrawable(
                nightMode ? RR.drawable.scroll_thumb_night_mode : RR.drawable.scroll_thumb, null);
        mView.invalidate();
    }

    public void setFadingEnabled(boolean fading) {
        mFadingEnabled = fading;
    }

    public void initialAwakenScrollThumb() {
        awakenScrollThumb();
    }

    public void awakenScrollThumb() {
        if (!mEnabled) return;
        mVisibleUntil = SystemClock.uptimeMillis() + FADE_DELAY_MS;
        mView.invalidate();
        // The delayed invalidate draws once more after the deadline, when isVisible is false, so
        // the thumb vanishes without any further event. Repeated awakens queue several redraws,
        // but only the latest deadline decides visibility.
        mView.postInvalidateDelayed(FADE_DELAY_MS);
    }

    private int maxScroll() {
        // Scrollable distance, clamped to 0 when the content fits in the view.
        return Math.max(0, mAwContents.computeVerticalScrollRange() - mView.getHeight());
    }

    private int thumbTop() {
        int max = maxScroll();
        int track = mView.getHeight() - mHeight;
        // Maps the scroll position linearly onto the track, using long arithmetic so scrollY times
        // track cannot overflow an int. Example: view 1000, thumb 100 gives track 900; content
        // 3000 gives max 2000; scrollY 1000 gives top 450. A max of 0 avoids dividing by zero.
        return max == 0 ? 0 : (int) ((long) mView.getScrollY() * track / max);
    }

    private boolean hitThumb(MotionEvent event) {
        int top = thumbTop();
        // The hit area is four thumb widths wide, measured from the right edge, so it is wider
        // than the drawn thumb. Vertically it matches the thumb exactly.
        return event.getX() >= mView.getWidth() - mWidth * 4 && event.getY() >= top && event.getY() <= top + mHeight;
    }

    public void onDrawScrollThumb(Canvas canvas) {
        if (!isVisible() || mThumb == null) return;
        // Adds the scroll offsets because the canvas is translated by the view's scroll. This
        // keeps the thumb fixed at the visible edge.
        int left = mView.getScrollX() + mView.getWidth() - mWidth;
        int top = mView.getScrollY() + thumbTop();
        mThumb.setBounds(left, top, left + mWidth, top + mHeight);
        mThumb.draw(canvas);
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Claims only a DOWN that lands on the visible thumb, so the rest of that gesture reaches
        // onTouchEvent.
        return event.getActionMasked() == MotionEvent.ACTION_DOWN && isVisible() && hitThumb(event);
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!isVisible() || !hitThumb(event)) return false;
                mDragging = true;
                // The offset may be anywhere from 0 to mHeight, depending on where in the thumb
                // the finger landed.
                mDragOffset = event.getY() - thumbTop();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) return false;
                int track = mView.getHeight() - mHeight;
                if (track > 0) {
                    // Clamps the thumb's new top into [0, track], then maps it back to a scroll
                    // position. With track 900 and max 2000, a top of 450 scrolls to 1000. Nothing
                    // moves when track is 0 or less.
                    float top = Math.max(0, Math.min(track, event.getY() - mDragOffset));
                    mView.scrollTo(mView.getScrollX(), (int) (top * maxScroll() / track));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) return false;
                mDragging = false;
                // Restarts the fade timer, so the thumb lingers for FADE_DELAY_MS after the finger
                // lifts.
                awakenScrollThumb();
                return true;
            default:
                // Other actions, such as a second pointer, are consumed only while a drag is in
                // progress.
                return mDragging;
        }
    }

    /** A long press on the page is taken while the thumb is dragged. */
    public boolean onLongClick() {
        return mDragging;
    }
}
