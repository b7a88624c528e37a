package com.miui.webview.cache;

import android.os.Handler;
import android.os.Looper;

/** A task that runs once on a looper after a delay; subclasses call super.run() first. */
class PostAction implements Runnable {
    private final Handler mHandler;
    private boolean mPending = false;

    PostAction(Looper looper) {
        mHandler = new Handler(looper);
    }

    /** Schedules run() after delayMs; a pending run is kept unless restart is set. */
    public void start(long delayMs, boolean restart) {
        if (mPending) {
            if (!restart) return;
            mHandler.removeCallbacks(this);
        }
        mPending = true;
        mHandler.postDelayed(this, delayMs);
    }

    @Override
    public void run() {
        mPending = false;
    }
}
