/*
 * Gates tasks by priority. Tasks are grouped into buckets by priority, and only tasks in the
 * highest bucket may proceed, either by blocking in proceed or by checking canProceed. Tasks at
 * -200 are kept out of every bucket and may always proceed. When a removal or a priority change
 * empties the top bucket, the next highest becomes the maximum, threads waiting in proceed are
 * woken, and each task in that bucket gets onCanProceed outside the lock.
 */
package com.miui.webview.cache;

import android.util.SparseArray;

import java.util.HashSet;
import java.util.Set;

public class FixPriorityManager implements PriorityManager {

    private static final String TAG = "Cache-Fixprio";
    private static final boolean DEBUG = false;

    private final SparseArray<Bucket> mBuckets = new SparseArray<Bucket>();
    /**
     * Highest bucket priority. Volatile so canProceed can read it without the lock. It starts at
     * -1 and is recomputed from -1, so a bucket below 0 never becomes the maximum.
     */
    private volatile int mMaxPriority = -1;

    @Override
    public void add(Task task) {
        // All bucket changes and all waiting use the monitor of mBuckets.
        synchronized (mBuckets) {
            int priority = task.getPriority();
            if (priority == -200) {
                return;
            }
            if (mBuckets.get(priority) == null) {
                mBuckets.append(priority, new Bucket(priority));
            }
            mBuckets.get(priority).add(task);

            if (priority > mMaxPriority) {
                mMaxPriority = priority;
            }
        }
    }

    @Override
    public void remove(Task task) {
        // Only removing a task at the maximum priority recomputes the maximum. The new top bucket
        // is copied under the lock so its tasks can be notified after the lock is released.
        Bucket newMax = null;
        synchronized (mBuckets) {
            int priority = task.getPriority();
            Bucket bucket = mBuckets.get(priority);
            if (bucket == null) {
                return;
            }
            bucket.remove(task);
            if (bucket.isEmpty()) {
                mBuckets.remove(priority);
            }

            if (priority == mMaxPriority) {
                int max = -1;
                for (int i = 0; i < mBuckets.size(); i++) {
                    int p = mBuckets.keyAt(i);
                    if (p > max) {
                        max = p;
                        newMax = mBuckets.get(max);
                    }
                }
                mMaxPriority = max;
            }

            if (newMax != null) {
                newMax = newMax.clone();
                mBuckets.notifyAll();
            }
        }
        if (newMax != null) {
            notifyOnCanProceed(newMax);
        }
    }

    @Override
    public void updatePriority(Task task, int priority) {
        // Checked once without the lock as a quick exit, and again inside it.
        if (task.getPriority() == priority) { return; }

        Bucket newMax = null;
        synchronized (mBuckets) {
            int old = task.getPriority();
            if (old == priority) {
                return;
            }

            // removeOnce records that the old bucket became empty, which is the only case where
            // the maximum can fall.
            boolean removeOnce = false;
            if (old != -200) {
                Bucket bucket = mBuckets.get(old);
                if (bucket != null) {
                    bucket.remove(task);
                    if (bucket.isEmpty()) {
                        mBuckets.remove(old);
                        removeOnce = true;
                    }
                }
            }

            task.setPriority(priority);
            if (priority != -200) {
                if (mBuckets.get(priority) == null) {
                    mBuckets.append(priority, new Bucket(priority));
                }
                mBuckets.get(priority).add(task);
            }

            // Raising the maximum needs no further work here.
            if (priority > mMaxPriority) {
                mMaxPriority = priority;
                return;
            }

            if (old != mMaxPriority) { return; }

            // Example: with buckets {3: A, 1: B}, moving A to 2 empties bucket 3. The maximum is
            // recomputed as 2, and A is told it can proceed.
            if (!removeOnce) { return; }

            int max = -1;
            for (int i = 0; i < mBuckets.size(); i++) {
                int p = mBuckets.keyAt(i);
                if (p > max) {
                    max = p;
                    newMax = mBuckets.get(max);
                }
            }
            mMaxPriority = max;

            if (newMax != null) {
                newMax = newMax.clone();
                mBuckets.notifyAll();
            }
        }
        if (newMax != null) {
            notifyOnCanProceed(newMax);
        }
    }

    private void notifyOnCanProceed(Bucket bucket) {
        for (Task t: bucket.mTasks) {
            t.onCanProceed();
        }
    }

    /**
     * Blocks until the highest bucket's priority equals the task priority read on entry; notifyAll
     * in remove and updatePriority wakes the wait.
     */
    @Override
    public void proceed(Task task) throws InterruptedException {
        int p = task.getPriority();

        synchronized (mBuckets) {
            while (mMaxPriority != p) {
                mBuckets.wait();
            }
        }
    }

    @Override
    public boolean canProceed(Task task) {
        int p = task.getPriority();
        if (p == -200) {
            return true;
        }
        return mMaxPriority == p;
    }

    /**
     * The task set is a HashSet, so adding a task twice keeps one entry; clone copies the set so
     * callers can iterate it outside the lock.
     */
    static class Bucket {
        public int mPriority;
        public Set<Task> mTasks;

        public Bucket(int priority) {
            mPriority = priority;
            mTasks = new HashSet<Task>(2);
        }

        public void add(Task task) {
            mTasks.add(task);
        }

        public void remove(Task task) {
            mTasks.remove(task);
        }

        public boolean isEmpty() { return mTasks.isEmpty(); }

        @Override
        public Bucket clone() {
            Bucket b = new Bucket(mPriority);
            b.mTasks.addAll(mTasks);
            return b;
        }
    }
}
