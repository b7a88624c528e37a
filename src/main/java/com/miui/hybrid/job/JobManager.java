/*
 * Builds batches of jobs and runs them on a shared executor. Each job is wrapped in ThrottledJob,
 * so it runs at most once per 12 hours per name. A batch's enqueue adds a BatchCompletion task
 * that waits on every job and then calls back. Run times live in a private SharedPreferences file
 * keyed by job name, so the throttle holds across batches and restarts. Jobs are submitted when
 * the batch is created, before any callback is attached.
 */
package com.miui.hybrid.job;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.miui.hybrid.system.FeatureSwitches;

import org.hapjs.runtime.Runtime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Manages and executes jobs.
 */
public class JobManager {
    private static final String TAG = "JobManager";

    private Context context;

    private org.hapjs.common.a.h executor;

    private JobTimestampStore timestampStore;
    /**
     * 0 lets executeCacheJobs run the cache jobs; any other value makes the next call return an
     * empty batch.
     */
    private int mode = 0;

    private static class SingletonHolder {
        static final JobManager INSTANCE = new JobManager();
    }

    public static JobManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private JobManager() {
        context = Runtime.m().o();
        executor = org.hapjs.common.a.e.e();
        timestampStore = new JobTimestampStore(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public interface JobCallback {
        void onComplete();
    }

    public class JobBatch {
        private List<AbstractJob> jobs;

        public JobBatch(List<AbstractJob> jobs) {
            this.jobs = jobs;
        }

        /**
         * Each call submits a new waiter over the same list; the jobs themselves were already
         * submitted when the batch was built.
         */
        public void enqueue(JobCallback callback) {
            submit(new BatchCompletion(callback, jobs));
        }
    }

    public JobBatch createBasicBatch() {
        List<AbstractJob> jobs = basicJobs();
        submitAll(jobs);
        return new JobBatch(jobs);
    }

    public JobBatch executeCacheJobs() {
        List<AbstractJob> jobs;
        if (mode == 0) {
            jobs = cacheJobs();
        } else {
            // Example: after setMode(1), this call submits nothing and returns an empty batch.
            // Mode is reset below, so the next call submits the two cache jobs again, still
            // subject to the throttle.
            jobs = Collections.emptyList();
        }
        submitAll(jobs);
        Log.d(TAG, "executeCacheJobs with mode: " + mode);
        setMode(0);
        return new JobBatch(jobs);
    }

    public JobBatch createPlatformBatch() {
        List<AbstractJob> jobs = platformJobs();
        submitAll(jobs);
        return new JobBatch(jobs);
    }

    private void submit(JobTask task) {
        executor.a(task);
    }

    private void submitAll(List<AbstractJob> jobs) {
        for (AbstractJob job : jobs) {
            submit(new ThrottledJob(job));
        }
    }

    private List<AbstractJob> basicJobs() {
        // The basic set is the cache set plus the statistics upload and memory jobs, four jobs in
        // all.
        List<AbstractJob> jobs = cacheJobs();
        jobs.add(new PlatformStatisticsUploadJob(context));
        jobs.add(new AppMemoryJob());
        return jobs;
    }

    private List<AbstractJob> cacheJobs() {
        List<AbstractJob> jobs = new ArrayList<>();
        jobs.add(new AppMetaJob());
        jobs.add(new OnlineConfigUpdateJob(context));
        return jobs;
    }

    private List<AbstractJob> platformJobs() {
        List<AbstractJob> jobs = new ArrayList<>();
        jobs.add(new PlatformUpdateJob(context));
        // AppUpdateJob is added only when auto update is enabled.
        if (FeatureSwitches.isAutoUpdateEnabled()) {
            jobs.add(new AppUpdateJob());
        }
        return jobs;
    }

    private static class BatchCompletion implements JobTask {
        private JobCallback callback;
        private List<AbstractJob> jobs;

        public BatchCompletion(JobCallback callback, List<AbstractJob> jobs) {
            this.callback = callback;
            this.jobs = jobs;
        }

        @Override
        public void run() {
            try {
                waitForJobs();
            } catch (Exception e) {
                Log.e(TAG, "waitJobsComplete", e);
            }
            // The callback runs even if waiting threw, so a failed wait still ends the batch.
            callback.onComplete();
        }

        private void waitForJobs() {
            if (jobs != null) {
                for (AbstractJob job : jobs) {
                    if (job != null) {
                        // Jobs are waited on one by one in list order. Each wait returns at once
                        // unless the job marked itself running, and lasts at most five minutes.
                        job.waitComplete();
                    }
                }
                // Clearing the list makes a second run of this task skip the waiting.
                jobs = null;
            }
        }
    }

    /**
     * JobTask decorator that allows execution only for every 12 hours
     */
    private class ThrottledJob implements JobTask {
        private AbstractJob job;

        public ThrottledJob(AbstractJob job) {
            this.job = job;
        }

        @Override
        public void run() {
            String name = job.getName();
            long now = System.currentTimeMillis();
            long prevRunTime = timestampStore.getLastRunTime(name);
            // Example: a job last run 11 hours ago is skipped, and one last run 13 hours ago runs.
            // A name with no saved time reads 0, so its first check always passes.
            if (now - prevRunTime > TimeUnit.HOURS.toMillis(12)) {
                job.run();
                // The time is saved even when doWork threw, because AbstractJob.run catches the
                // exception.
                timestampStore.saveRunTime(name, now);
            }
        }
    }

    private static class JobTimestampStore {
        private SharedPreferences prefs;

        public JobTimestampStore(Context ctx) {
            prefs = ctx.getSharedPreferences("job_execution_timestamp", Context.MODE_PRIVATE);
        }

        public long getLastRunTime(String job) {
            return prefs.getLong(job, 0);
        }

        public void saveRunTime(String job, long timestamp) {
            // apply() updates memory at once and writes to disk asynchronously.
            prefs.edit().putLong(job, timestamp).apply();
        }
    }
}
