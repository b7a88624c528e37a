/*
 * Samples this process's CPU share from the kernel's /proc counters each time the MonitorTask loop
 * calls measure, and hands the percentage string to the callback. readCpuUsage keeps both stat
 * files open between calls and remembers the previous total and process tick counts, so each
 * result is the ratio of the two deltas since the last sample. release drops the file handles, and
 * the next sample reopens them and compares against the stored baselines.
 */
package com.miui.hybrid.performance;

import android.content.Context;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.hapjs.common.utils.i;

public class CpuMonitor extends MonitorTask {
    private RandomAccessFile statFile;
    private RandomAccessFile processStatFile;

    /**
     * Tick counts from the previous sample; while either is zero, the next read only records a
     * baseline.
     */
    private long lastTotal;
    private long lastProcess;

    /**
     * Cached on the first read and used to build the per-process stat path.
     */
    private int pid;

    public CpuMonitor(Context context) {
        super(context);
    }

    @Override
    void measure() {
        if (callback != null) {
            String result = readCpuUsage();
            callback.onResult(result);

            // Reschedules the next sample on the same handler; with no callback the loop ends
            // here.
            handler.sendEmptyMessageDelayed(1, interval);
        }
    }

    @Override
    void release() {
        i.a(statFile);
        i.a(processStatFile);

        // Nulling the handles makes the next readCpuUsage reopen both files.
        statFile = null;
        processStatFile = null;
    }

   /*
    * 获取当前进程的CPU使用率 计算公式是:
    * CPU使用率 = (进程CPU时间差 / 总CPU时间差) * 100%
    * ------
    * total cpu time = user + nice + system + idle + iowait + irq + softirq;
    *
    * Proc cpu time = utime + stime
    * ------
    * 采样两个足够短的时间间隔的CPU_Time进行比较，求出CPU使用率。
    */

    private String readCpuUsage() {
        // Returned unchanged on the first sample and when opening or reading a file throws.
        String result = "0%";

        if (pid == 0) {
            pid = android.os.Process.myPid();
        }

        try {
            if (statFile == null || processStatFile == null) {
                statFile = new RandomAccessFile("/proc/stat", "r");
                processStatFile = new RandomAccessFile("/proc/" + pid + "/stat", "r");
            }

            // Rewinding lets the same handles yield fresh kernel counters on every sample.
            statFile.seek(0);
            processStatFile.seek(0);

            String[] cpuInfos = null;
            String[] pidCpuInfos = null;

            String cpuLine = statFile.readLine();
            String procLine = processStatFile.readLine();

            if (cpuLine != null || procLine != null) {
                cpuInfos = cpuLine.trim().split(" ");
                pidCpuInfos = procLine.trim().split(" ");
            }

            long totalTime = 0;
            long processTime = 0;

            int len = 9;

            if (cpuInfos != null && cpuInfos.length >= len) {
                // The first line of /proc/stat starts with "cpu" and two spaces, so splitting on
                // single spaces leaves an empty token at index 1 and the seven counters named
                // above at indices 2 to 8.
                for (int i = 2; i <= 8; i++) {
                    totalTime += Long.valueOf(cpuInfos[i]);
                }
            }

            len = 15;

            if (pidCpuInfos != null && pidCpuInfos.length >= len) {
                // Indices 13 and 14 are utime and stime, the 14th and 15th fields of the
                // per-process stat line.
                processTime = Long.valueOf(pidCpuInfos[13]) + Long.valueOf(pidCpuInfos[14]);
            }

            if (lastTotal == 0 || lastProcess == 0) {
                lastTotal = totalTime;
                lastProcess = processTime;
                return result;
            }

            // Example: process ticks going from 1200 to 1230 and total ticks from 50000 to 50400
            // give 30 / 400 = 0.075, which rounds to 8 and yields "8 %".
            double rate = ((double) (processTime - lastProcess)) / (totalTime - lastTotal);

            lastTotal = totalTime;
            lastProcess = processTime;

            long cpuPercent = Math.round(100 * rate);

            result = cpuPercent  + " %";
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.d("CpuMonitor", "init random file failed");
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("CpuMonitor", "read file failed");
        }

        return result;
    }
}
