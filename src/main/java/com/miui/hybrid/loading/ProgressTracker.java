/*
 * Holds integer progress against a max (default 100) plus a running flag, and forwards every
 * progress update to one optional listener. Reaching or passing max stops it.
 */
package com.miui.hybrid.loading;

public abstract class ProgressTracker {
    private boolean running = false;
    private int progress = 0;
    private int max = 100;

    private ProgressListener listener;

    public int getProgress() {
        return progress;
    }

    void setMax(int max) {
        this.max = max;
    }

    int getMax() {
        return max;
    }

    void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        // A fresh start resets progress to 0; calling start while already running keeps the
        // current progress.
        progress = 0;
    }

    public void stop() {
        if (!running) {
            return;
        }
        running = false;
    }

    boolean isRunning() {
        return  running;
    }

    void setProgress2(int progress) {
        this.progress = progress;
        // The value is stored even when it exceeds max, and the listener still hears it after the
        // stop.
        if (this.progress >= max) {
            stop();
        }
        if (listener != null) {
            listener.setProgress2(this.progress);
        }
    }

    interface ProgressListener {
        void setProgress2(int progress);
    }
}
