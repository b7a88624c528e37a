/*
 * Base class for periodic samplers driven by an Android Handler. start posts message 1, and each
 * subclass's measure reposts it after interval milliseconds, forming a loop on the chosen looper.
 * stop sets a cancelled flag that makes the handler ignore the next message, which ends the loop,
 * then lets the subclass free its resources.
 */
package com.miui.hybrid.performance;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class MonitorTask {
    /**
     * Volatile because stop may run on a different thread from the looper that handles the
     * messages.
     */
    private volatile boolean cancelled = false;

    Handler handler;
    private Looper looper;

    volatile int interval;

    final Context context;

    ResultCallback callback;

    public interface ResultCallback {
        void onResult(Object result);
    }

    public MonitorTask(Context context) {
        this.context = context;
    }

    public final void start() {
        // The looper is fixed when the handler is first built, so setLooper must come before the
        // first start; without one the main looper is used.
        if (handler == null) {
            Looper thisLooper = looper;
            if (thisLooper == null) {
                thisLooper = Looper.getMainLooper();
            }
            handler = new MonitorHandler(thisLooper);
        }
        cancelled = false;

        handler.sendEmptyMessage(1);
    }

    public final void stop() {
        cancelled = true;

        release();
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setLooper(Looper looper) {
        this.looper = looper;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    abstract void measure();

    abstract void release();

    private class MonitorHandler extends Handler {
        public MonitorHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && !cancelled) {
                measure();
            }
        }
    }
}
