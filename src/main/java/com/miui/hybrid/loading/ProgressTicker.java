/*
 * Raises progress over time by reposting itself to the main looper while running, taking each
 * value from an eased ten-second curve.
 */
package com.miui.hybrid.loading;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class ProgressTicker extends ProgressTracker implements Runnable {
    private Handler handler;
    private ProgressCalculator calculator;

    private long startTime;
    private static long DURATION_MS = 10 * 1000;


    public ProgressTicker() {
        handler = new Handler(Looper.getMainLooper());
        calculator = new EaseProgressCalculator();
    }

    private long getStartTime() {
        return startTime;
    }

    @Override
    public void start() {
        if (isRunning()) {
            return;
        }
        super.start();
        startTime = SystemClock.uptimeMillis();
        run();
    }

    @Override
    public void run() {
        if (!isRunning()) {
            return;
        }

        int progress = calculator.calculateProgress(this);
        // Only increases are reported, so this ticker never lowers progress.
        if (getProgress() < progress) {
            setProgress2(progress);
        }

        // Reposts with no delay, so it runs again whenever the main thread is free, until stop.
        handler.post(this);
    }

    interface ProgressCalculator {
        int calculateProgress(ProgressTicker ticker);
    }

    class EaseProgressCalculator implements ProgressCalculator {
        LinearOutSlowInInterpolator interpolator;

        EaseProgressCalculator() {
            interpolator = new LinearOutSlowInInterpolator();
        }

        @Override
        public int calculateProgress(ProgressTicker ticker) {
            long time = SystemClock.uptimeMillis() - ticker.getStartTime();
            float x = (float) time / DURATION_MS;

            x = interpolator.getInterpolation(x);
            x = interpolator.getInterpolation(x);
            // The input is elapsed time over 10000 ms, eased twice; the interpolator holds at 1
            // past the end, so the value tops out at max - 1, e.g. 19 for max 20.
            return (int) (x * (ticker.getMax() - 1));
        }

    }
}
