/*
 * Repeating ticker on the main looper. start posts the first tick one interval later, and each
 * tick reposts itself while mRunning is true. stop clears the flag and removes any pending post.
 */
package com.miui.webview.media;

import android.os.Handler;
import android.os.Looper;

/** Calls its ticker every interval on the main thread between start() and stop(). */
class Timer {
    interface Ticker {
        void onTick();
    }

    private final Ticker mTicker;
    private final int mIntervalMs;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mRunning = false;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // If onTick calls stop, the repost below still happens; this check ends that extra run
            // without calling the ticker again.
            if (!mRunning) return;
            mTicker.onTick();
            mHandler.postDelayed(this, mIntervalMs);
        }
    };

    Timer(Ticker ticker, int intervalMs) {
        mTicker = ticker;
        mIntervalMs = intervalMs;
    }

    public void start() {
        // Guards against a second start, which would otherwise post a second chain of ticks.
        if (mRunning) return;
        mRunning = true;
        mHandler.postDelayed(mTick, mIntervalMs);
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }
}
