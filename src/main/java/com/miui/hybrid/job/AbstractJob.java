/*
 * Base for background jobs: run() calls doWork() and turns any Exception into a log entry and an
 * error report instead of throwing. A job that finishes asynchronously calls markRunning() inside
 * doWork() and notifyComplete() later. waitComplete() then blocks until that notification arrives
 * or five minutes pass.
 */
package com.miui.hybrid.job;

import android.util.Log;

import com.miui.hybrid.statistics.AppStatsReporter;

import java.util.concurrent.TimeUnit;

/**
 * Implements the template method pattern.
 */
public abstract class AbstractJob implements NamedJob {
    // make user to call markRunning/notifyComplete explicitly
    private boolean needsWait = false;

    @Override
    public final void run() {
        try {
            doWork();
        } catch (Exception e) {
            final String name = getName();
            Log.e("Job", "Fail to run " + name, e);
            AppStatsReporter.reportError(e, name);
        }
    }

    protected abstract void doWork() throws Exception;

    protected void markRunning() {
        needsWait = true;
    }

    protected void notifyComplete() {
        Log.d("Job", "notifyComplete: job=" + getName());
        synchronized (this) {
            notifyAll();
        }
        needsWait = false;
    }

    public void waitComplete() {
        Log.d("Job", "waitComplete: job=" + getName() + " needWait=" + needsWait);
        // A job that never called markRunning returns at once.
        if (needsWait) {
            synchronized (this) {
                try {
                    // Waits at most five minutes; a timeout or an interruption ends the wait just
                    // as a completion does.
                    wait(TimeUnit.MINUTES.toMillis(5));
                } catch (InterruptedException e) {
                    Log.e("Job", "waitComplete", e);
                }
            }
            needsWait = false;
        }
    }
}
