/*
 * Wraps a source tracker, listens to its raw progress and replays it, smoothed, to its own
 * listener on the main thread. Values below threshold pass straight through. From the threshold
 * on, progress climbs by one per posted main-looper message until it reaches the latest target.
 */
package com.miui.hybrid.loading;

import android.os.Handler;
import android.os.Looper;

public class SmoothProgressTracker extends ProgressTracker implements ProgressTracker.ProgressListener, Runnable {
    private Handler handler = new Handler(Looper.getMainLooper());
    private int threshold = 0;
    private int targetProgress;
    private boolean scheduled = false;
    private ProgressTracker source;

    SmoothProgressTracker(ProgressTracker source) {
        this.source = source;
        source.setListener(this);
    }

    void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public void start() {
        targetProgress = 0;
        super.start();
        source.start();
    }

    @Override
    public void stop() {
        handler.removeCallbacks(this);
        scheduled = false;
        super.stop();
        source.stop();
    }

    @Override
    public void setProgress2(int progress) {
        checkMainThread();

        // Only increases are accepted; stale or repeated values from the source are dropped.
        if (progress <= targetProgress) {
            return;
        }
        targetProgress = progress;
        // The scheduled flag keeps just one run message queued at a time.
        if (targetProgress > getProgress() && !scheduled) {
            handler.post(this);
            scheduled = true;
        }
    }

    @Override
    public void run() {
        scheduled = false;
        if (targetProgress > getProgress()) {
            // With threshold 50 and current progress 10, a target of 30 jumps straight to 30. A
            // target of 80 jumps to 50, and later runs add 1 each (51, 52, …) up to 80.
            if (targetProgress < threshold) {
                super.setProgress2(targetProgress);
            } else if (getProgress() < threshold) {
                super.setProgress2(threshold);
            } else {
                super.setProgress2(getProgress() + 1);
            }
        }
        if (targetProgress > getProgress()) {
            handler.post(this);
            scheduled = true;
        }
    }

    private static void checkMainThread() {
        // targetProgress and scheduled are shared with run without locking, so updates off the
        // main looper's thread throw.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException();
        }
    }
}
