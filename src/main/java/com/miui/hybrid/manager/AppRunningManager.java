/*
 * A process-wide singleton that starts a hosted app on one background thread. Ten seconds after
 * each start request, it also runs cached jobs if the current process is the entrance process.
 * Both tasks share one executor thread, so they never overlap. The context from the first
 * getInstance call is the one kept; contexts passed by later callers are ignored.
 */
package com.miui.hybrid.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.miui.hybrid.job.JobManager;
import com.miui.hybrid.utils.EntranceProcessUtils;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.hapjs.c_2;
import org.hapjs.k.c;

public class AppRunningManager {

    private Context context;
    private ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);

    private static volatile AppRunningManager instance;

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static AppRunningManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AppRunningManager.class) {
                if (instance == null) {
                    instance = new AppRunningManager(context);
                }
            }
        }
        return instance;
    }

    private AppRunningManager(Context context) {
        this.context = context;
    }

    /**
     * A null or empty path becomes "/" before the request is queued.
     */
    public int startApp(String packageName, String path, c analyticsParam) {
        return startAppInternal(packageName, TextUtils.isEmpty(path) ? "/" : path, analyticsParam);
    }

    /**
     * params must be non-null because the log line reads it before any check. Returns -1 for an
     * empty package name; 0 only means the work was queued, not that the app started.
     */
    private int startAppInternal(
            final String packageName, final String path, final c params) {
        Log.i(
                "AppRunningManager",
                "start app for " + packageName + ", " + path + ", " + params.c());
        if (TextUtils.isEmpty(packageName)) {
            return -1;
        }

        executor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        c_2.a(context, packageName, path, params);
                    }
                });

        // execute cached jobs in the entrance process after a delay
        executor.schedule(
                new Runnable() {
                    @Override
                    public void run() {
                        if (EntranceProcessUtils.isEntranceProcess(context)) {
                            JobManager.getInstance().executeCacheJobs();
                        }
                    }
                },
                10000,
                TimeUnit.MILLISECONDS);

        return 0;
    }
}
