/*
 * Runs JobService's batched jobs under Robolectric and checks their 12-hour throttle through the
 * per-job run times that JobManager stores. Job 0 reports the memory samples that AppMemoryManager
 * recorded into MemoryProvider as an analytics event for the package, then clears them. Job 1
 * stamps PlatformUpdateJob but stamps AppUpdateJob only while auto-update is on. ShadowPss gives
 * the sampler a fixed PSS, sample fills the provider first, runJob waits for the service to
 * finish, and timestamps reads or backdates the stored times to reopen the window.
 */
package com.miui.hybrid.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Debug;

import com.miui.hybrid.memory.AppMemoryManager;
import com.miui.hybrid.memory.MemoryProvider;
import com.xiaomi.analytics.Tracker;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = JobsTest.ShadowPss.class)
public class JobsTest {

    /** Android's memory service answers the PSS of this process (Robolectric has none). */
    @Implements(ActivityManager.class)
    public static class ShadowPss extends ShadowActivityManager {
        /**
         * Whatever pids are asked for, one entry with dalvikPss 2048 comes back.
         */
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo info = new Debug.MemoryInfo();
            info.dalvikPss = 2048;
            return new Debug.MemoryInfo[] {info};
        }
    }

    /** Starts the job as the scheduler would and waits until the service finishes it. */
    private static void runJob(int jobId) throws InterruptedException {
        JobService service = Robolectric.buildService(JobService.class).create().get();
        // onStartJob has to return true, meaning the work goes on after it returns; the parameters
        // carry only the job id.
        assertTrue(service.onStartJob(new JobParameters(null, null, jobId, null, null, null, 0,
                false, false, false, null, null, null)));
        // Polls up to 3000 times at 10 ms, about 30 s, for the service to call jobFinished.
        for (int i = 0; i < 3000 && !shadowOf(service).getIsJobFinished(); i++) {
            Thread.sleep(10);
        }
        assertTrue("job " + jobId + " finished", shadowOf(service).getIsJobFinished());
    }

    /** The throttle's store ("job_execution_timestamp" of the context that JobManager keeps). */
    private static SharedPreferences timestamps() {
        // Keys are job names and values are the millisecond time of the last run, the same form
        // the first test writes when it backdates.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(JobManager.getInstance(), "timestampStore"), "prefs");
    }

    /** Samples of the package that MemoryProvider holds (its rows are grouped by package). */
    private static boolean hasSamples(String pkg) {
        Context context = RuntimeEnvironment.getApplication();
        try (Cursor cursor = context.getContentResolver().query(MemoryProvider.getContentUri(context),
                null, "pkgName=?", new String[] {pkg}, null)) {
            // A null cursor and an empty result both count as no samples.
            return cursor != null && cursor.moveToFirst();
        }
    }

    private static void sample(String pkg) throws InterruptedException {
        // The singleton keeps the Application of the test that first made it.
        ReflectionHelpers.setField(AppMemoryManager.getInstance(), "context", RuntimeEnvironment.getApplication());
        AppMemoryManager.getInstance().scheduleRecord(pkg);
        for (int i = 0; i < 500 && !hasSamples(pkg); i++) {
            Thread.sleep(10);
        }
        // Recording stops once the first row shows up, after at most 500 polls of 10 ms, so no new
        // samples arrive while the job consumes them.
        AppMemoryManager.getInstance().cancelRecord();
        assertTrue(hasSamples(pkg));
    }

    private static int memoryReports(String pkg) {
        int count = 0;
        // Iterates a copy of Tracker.EVENTS and counts the JSON lines whose action is memory and
        // whose appPackage is pkg.
        for (String line : new ArrayList<>(Tracker.EVENTS)) {
            if (line.contains("\"_action_\":\"memory\"") && line.contains("\"appPackage\":\"" + pkg + "\"")) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void basicBatchReportsSampledMemoryAtMostEveryTwelveHours() throws Exception {
        String pkg = "com.example.sampled";
        sample(pkg);
        // First run: one report, the samples consumed, and all four listed jobs stamped.
        runJob(0);
        assertEquals(1, memoryReports(pkg));
        assertFalse(hasSamples(pkg));
        for (String job : new String[] {"AppMetaJob", "OnlineConfigUpdateJob", "PlatformStatisticsUploadJob", "AppMemoryJob"}) {
            assertTrue(job, timestamps().contains(job));
        }

        sample(pkg);
        // A second run within 12 hours skips AppMemoryJob, so the count stays at 1 and the new
        // samples remain.
        runJob(0);
        assertEquals(1, memoryReports(pkg));
        assertTrue(hasSamples(pkg));

        // Backdating the stamp by 13 hours puts it past the 12-hour window, so the next run
        // reports again: count 2, samples cleared.
        timestamps().edit().putLong("AppMemoryJob",
                System.currentTimeMillis() - TimeUnit.HOURS.toMillis(13)).commit();
        runJob(0);
                assertEquals(2, memoryReports(pkg));
        assertFalse(hasSamples(pkg));
    }

    @Test
    public void platformBatchUpdatesAppsOnlyWhenAutoUpdateIsOn() throws Exception {
        org.hapjs.bridge.provider.c settings = org.hapjs.bridge.provider.c.a();
        // Removing both stamps makes both update jobs due on the first run.
        timestamps().edit().remove("PlatformUpdateJob").remove("AppUpdateJob").commit();
        settings.b("Settings.Optimization.AutoUpdate", false);
        try {
            runJob(1);
        } finally {
            // Restored in finally so that a failing run cannot leave auto-update off for the
            // second run or for other tests.
            settings.b("Settings.Optimization.AutoUpdate", true);
        }
        long platformUpdate = timestamps().getLong("PlatformUpdateJob", 0);
        assertTrue(platformUpdate > 0);
        assertFalse(timestamps().contains("AppUpdateJob"));

        // AppUpdateJob, never stamped, now runs, while PlatformUpdateJob's stamp stays the same
        // because it ran moments ago.
        runJob(1);
        assertTrue(timestamps().contains("AppUpdateJob"));
        assertEquals(platformUpdate, timestamps().getLong("PlatformUpdateJob", 0));
    }
}
