/*
 * Schedules two persisted JobScheduler jobs, ids 0 and 1, and runs the matching JobManager batch
 * when the system starts one. onStartJob records the start time, reports gaps of a day or more,
 * posts a JobStartEvent and enqueues the batch. JobEndCallback then calls jobFinished and
 * schedules the same id again, so each run arms the next. Id 0 runs the basic batch and id 1 the
 * platform batch, which also requires the device to be idle.
 */
package com.miui.hybrid.job;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.miui.hybrid.random.RandomUtils;
import com.miui.hybrid.statistics.AppStatsReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Job service for API level 21 and above.
 */
@RequiresApi(21)
public class JobService extends android.app.job.JobService {
    public static void scheduleJobs(Context context) {
        // An id that is already pending is left alone, because scheduling the same id again would
        // replace it and restart its delay.
        if (!hasPendingJob(context, 0)) {
            scheduleJob(context, 0);
        }
        if (!hasPendingJob(context, 1)) {
            scheduleJob(context, 1);
        }
    }

    private static boolean hasPendingJob(Context context, int jobId) {
        JobScheduler js = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The pending list is copied before the loop, and entries are matched by id only.
        List<JobInfo> jobs = new ArrayList<>(js.getAllPendingJobs());
        for (JobInfo job : jobs) {
            if (job != null && job.getId() == jobId) {
                return true;
            }
        }
        return false;
    }

    private static void scheduleJob(Context context, int jobId) {
        JobScheduler js = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        ComponentName serviceName = new ComponentName(context, JobService.class);
        // The start delay comes from RandomUtils.nextRandomLong called with bounds of 12 hours and
        // one day.
        long latency = RandomUtils.nextRandomLong(TimeUnit.HOURS.toMillis(12), TimeUnit.DAYS.toMillis(1));
        // The job needs any network and is persisted across reboots; the one-day override deadline
        // lets the system start it then even if its constraints are still unmet.
        JobInfo.Builder builder = new JobInfo.Builder(jobId, serviceName)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(latency)
                .setOverrideDeadline(TimeUnit.DAYS.toMillis(1))
                .setPersisted(true);
        if (Build.VERSION.SDK_INT >= 26) {
            // The battery constraint exists only from API 26, so older devices schedule without
            // it.
            builder.setRequiresBatteryNotLow(true);
        }
        if (jobId == 1) {
            // Only job 1, the platform batch, waits for the device to be idle.
            builder.setRequiresDeviceIdle(true);
        }
        js.schedule(builder.build());
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Log.d("VendorJobService", "onStartJob");
        AppStatsReporter.reportJobSchedulerStart();
        long now = System.currentTimeMillis();
        long prevTimestamp = getJobStartTime();
        // prevTimestamp 0 means no start was ever saved, so the first run reports nothing.
        // Example: a start 30 hours after the previous one reports 30 hours in milliseconds.
        if (now - prevTimestamp >= TimeUnit.DAYS.toMillis(1) && prevTimestamp != 0) {
            Log.i("VendorJobService", "Job has not started at least for a day: " + (now - prevTimestamp));
            AppStatsReporter.reportJobSchedulerNotStart(now - prevTimestamp);
        }
        saveJobStartTime(now);
        org.hapjs.event.b.a().a(new JobStartEvent());
        runUpdateJob(jobParameters);
        // Returning true tells the system the work continues after this method returns; the job
        // stays active until JobEndCallback calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // The system stopped the job before it finished. The scheduleJob call below arms a new job
        // with the same id and a fresh random delay, in place of the system's retry.
        Log.d("VendorJobService", "onStopJob");
        // schedule another job
        scheduleJob(this, jobParameters.getJobId());
        // don't need reschedule
        return false;
    }

    private void runUpdateJob(final JobParameters jobParameters) {
        long start = System.currentTimeMillis();
        Log.d("VendorJobService", "start update job at " + start);
        // Any id other than 0 or 1 enqueues nothing.
        switch (jobParameters.getJobId()) {
            case 0:
                JobManager.getInstance().createBasicBatch().enqueue(new JobEndCallback(start, jobParameters));
                break;
            case 1:
                JobManager.getInstance().createPlatformBatch().enqueue(new JobEndCallback(start, jobParameters));
                break;
        }
    }

    class JobEndCallback implements JobManager.JobCallback {
        private long startTime;
        private JobParameters jobParameters;

        JobEndCallback(long startTime, JobParameters jobParameters) {
            this.startTime = startTime;
            this.jobParameters = jobParameters;
        }

        @Override
        public void onComplete() {
            long endTime = System.currentTimeMillis();
            Log.d("VendorJobService", "end update job at " + endTime);
            Log.d("VendorJobService", "update job duration: " + (endTime - startTime));
            AppStatsReporter.reportJobSchedulerEnd();
            // Passing false asks for no retry; the next run comes from the scheduleJob call that
            // follows, again with a random delay.
            jobFinished(jobParameters, false);
            scheduleJob(getApplicationContext(), jobParameters.getJobId());
        }
    }

    private void saveJobStartTime(long when) {
        PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putLong("jobStartTime", when)
                .apply();
    }

    private long getJobStartTime() {
        return PreferenceManager.getDefaultSharedPreferences(this).getLong("jobStartTime", 0);
    }
}
