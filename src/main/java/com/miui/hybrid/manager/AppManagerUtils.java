/*
 * Static helpers that stop, wipe and uninstall a hosted app given its package name. Stopping maps
 * the package to a launcher instance id, builds that instance's ":Launcher<id>" process name,
 * finds the process among the running ones and kills it. clearAllData and uninstallApp both stop
 * the app first and then run their cleanup calls in a fixed order.
 */
package com.miui.hybrid.manager;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import com.miui.hybrid.appconfig.AppConfigHelper;
import com.miui.hybrid.appconfig.NotificationHelper;
import com.miui.hybrid.memory.AppMemoryManager;

import java.util.List;

import org.hapjs.bridge.c_2;
import org.hapjs.cache.f;

public class AppManagerUtils {
    public static boolean isInstalled(Context context, String packageName) {
        return (f.a(context).b(packageName));
    }

    /**
     * Kills the app's launcher process before clearing, so no live process of the package remains
     * while its config, notifications and memory data are removed.
     */
    public static void clearAllData(Context context, String packageName) {
        Log.d("AppManagerUtils", "clear all data, app=" + packageName);
        finishApp(context, packageName);
        new c_2(context, packageName).o();
        AppConfigHelper.clearAppConfig(context, packageName);
        NotificationHelper.cancelNotificationsByCategory(context, packageName);
        org.hapjs.h.a.b(context, packageName);
        AppMemoryManager.getInstance().clearPackageData(packageName);
    }

    private static void removeCache(Context context, String packageName) {
        f.a(context).c(packageName);
    }

    /**
     * When findAppPid reports -1 for a package with no running process, nothing is killed and only
     * a log line is written.
     */
    public static void finishApp(Context context, String packageName) {
        Log.d("AppManagerUtils", "finish app=" + packageName);
        int processPid = findAppPid(context, packageName);
        if (processPid < 0) {
            Log.d("AppManagerUtils", "No finish, " + packageName + " is not alive");
            return;
        }
        Process.killProcess(processPid);
    }

    /**
     * Order: stop the process, run org.hapjs.m.f.b, clear the data (clearAllData calls finishApp
     * again), remove the cache, then finish the tasks.
     */
    public static void uninstallApp(Context context, String packageName) {
        Log.d("AppManagerUtils", "uninstall app=" + packageName);
        finishApp(context, packageName);
        org.hapjs.m.f.b(context, packageName);
        clearAllData(context, packageName);
        removeCache(context, packageName);
        finishAppTasks(context, packageName);
    }

    /**
     * Returns -1 when no launcher info exists for the package or its instance id is negative.
     */
    private static int findAppPid(Context context, String packageName) {
        org.hapjs.f.b.a launcherInfo = org.hapjs.f.b.d(context, packageName);
        if (launcherInfo == null || launcherInfo.a < 0) {
            return -1;
        }
        String processName = getLauncherProcessName(context, launcherInfo.a);
        return findProcessPid(context, processName);
    }

    /**
     * Host package "com.example.host" with instance id 2 gives "com.example.host:Launcher2".
     */
    private static String getLauncherProcessName(Context context, int instanceId) {
        return context.getPackageName() + ":Launcher" + instanceId;
    }

    /**
     * Returns the pid of the first running process whose name equals processName, or -1 for a null
     * or empty list or no match.
     */
    private static int findProcessPid(Context context, String processName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        if (processInfoList == null || processInfoList.isEmpty()) {
            return -1;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            if (processName.equals(processInfo.processName)) {
                return processInfo.pid;
            }
        }
        return -1;
    }

    /**
     * getAppTasks lists only this app's own tasks. A task is removed when its base intent's
     * "EXTRA_APP" string equals packageName, so tasks without that extra never match. AppTask
     * needs API 21, hence the early return.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static void finishAppTasks(Context context, String packageName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (tasks == null || tasks.isEmpty()) {
            return;
        }
        for (ActivityManager.AppTask task : tasks) {
            String taskPackage = task.getTaskInfo().baseIntent.getStringExtra("EXTRA_APP");
            if (packageName.equals(taskPackage)) {
                task.finishAndRemoveTask();
            }
        }
    }
}
