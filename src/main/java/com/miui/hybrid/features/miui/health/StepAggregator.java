/*
 * Sums step samples into consecutive buckets of one local hour or one local day. Samples must
 * arrive in ascending time order: each one either adds to the open bucket or closes it and opens
 * the bucket that holds its time. getBuckets closes the last open bucket and returns the list
 * built so far.
 */
package com.miui.hybrid.features.miui.health;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

class StepAggregator {
    private TimeUnit unit;
    private Calendar calendar;

    private long bucketSize;
    private long bucketStart;
    private long bucketEnd;
    private int bucketSteps;
    private List<StepBucket> buckets = new ArrayList<>();

    public StepAggregator(TimeUnit unit) {
        this.unit = unit;
        // Any unit other than HOURS gives day buckets.
        this.bucketSize = TimeUnit.HOURS == unit ? TimeUnit.HOURS.toMillis(1) : TimeUnit.DAYS.toMillis(1);
        this.calendar = Calendar.getInstance();
        resetBucket();
    }

    public void addSteps(long time, int steps) {
        // A bucketStart of 0 marks that no bucket is open, so the first sample opens one.
        if (bucketStart == 0) {
            bucketStart = bucketStartOf(time);
            bucketEnd = bucketStart + bucketSize;
        }

        if (time >= bucketStart && time < bucketEnd) {
            bucketSteps += steps;
        } else {
            // Example with DAYS: 100 steps at 09:00 and 50 at 18:00 share one bucket; a sample at
            // 08:00 the next day closes it as 150 and opens the next day's bucket.
            closeBucket();

            bucketStart = bucketStartOf(time);
            bucketEnd = bucketStart + bucketSize;
            bucketSteps = steps;
        }
    }

    /**
     * Returns the internal list, not a copy, so later calls keep adding to the same list.
     */
    public List<StepBucket> getBuckets() {
        flushBucket();
        return buckets;
    }

    private void resetBucket() {
        bucketStart = 0;
        bucketSteps = 0;
    }

    private void closeBucket() {
        buckets.add(new StepBucket(bucketStart, bucketSteps));
    }

    private void flushBucket() {
        // An open bucket with zero steps is dropped here, while a bucket closed by addSteps is
        // kept even at zero.
        if (bucketSteps != 0) {
            closeBucket();
            resetBucket();
        }
    }

    /**
     * Truncates to the start of the local hour or day; clear() zeroes the minutes, seconds and
     * milliseconds before set is called.
     */
    private long bucketStartOf(long time) {
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        calendar.clear();
        if (TimeUnit.HOURS == unit) {
            calendar.set(year, month, day, hour, 0);
        } else {
            calendar.set(year, month, day);
        }
        return calendar.getTimeInMillis();
    }

    static class StepBucket {
        long startTime;
        int steps;

        StepBucket(long startTime, int steps) {
            this.startTime = startTime;
            this.steps = steps;
        }
    }
}
