/*
 * Reports this process's total proportional set size in megabytes on each tick of the MonitorTask
 * loop, through a static helper that can also be called on its own.
 */
package com.miui.hybrid.performance;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

public class MemoryMonitor extends MonitorTask {
    public MemoryMonitor(Context context) {
        super(context);
    }

    @Override
    void measure() {
        if (callback != null) {
            Object result = getTotalPssMb(context);
            callback.onResult(result);

            handler.sendEmptyMessageDelayed(1, interval);
        }
    }

    public static long getTotalPssMb(Context context) {
        final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int[] pids = new int[] {
                android.os.Process.myPid()
        };

        long total = 0L;

        // Android reports total PSS in kilobytes, and integer division truncates, so 153700 kB
        // yields 150 MB. When no info is returned the result is 0.
        Debug.MemoryInfo[] memoryInfos = manager.getProcessMemoryInfo(pids);

        if (memoryInfos != null && memoryInfos.length > 0) {
            total += memoryInfos[0].getTotalPss();
        }
        return total / 1024;
    }

    @Override
    void release() {
        // nothing
    }
}
