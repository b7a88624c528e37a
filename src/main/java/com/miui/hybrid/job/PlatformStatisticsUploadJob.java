/*
 * Job that calls StatsManager's flush with true, using the Context given at construction;
 * JobManager adds it only to the basic batch.
 */
package com.miui.hybrid.job;

import android.content.Context;

import com.miui.hybrid.statistics.StatsManager;

public class PlatformStatisticsUploadJob extends AbstractJob {
    private Context context;

    public PlatformStatisticsUploadJob(Context context) {
        this.context = context;
    }

    @Override
    protected void doWork() throws Exception {
        StatsManager.getInstance(context).flush(true);
    }

    @Override
    public String getName() {
        return "PlatformStatisticsUploadJob";
    }
}
