/*
 * Singleton that runs the CPU, FPS and memory samplers together and fans their readings out to
 * registered listeners. start builds a fresh worker HandlerThread and three tasks sampling every
 * 500 ms. CPU and memory run on the worker thread, and their results are posted as strings to a
 * main-looper handler, so those listener calls happen on the main thread. FPS results go to
 * listeners directly from the FPS callback. stop ends every task, drops them and quits the worker
 * thread, so a later start builds everything again; start and end timestamps are kept for the
 * launch duration.
 */
package com.miui.hybrid.performance;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.UiThread;

import com.miui.hybrid.game.GameScriptEvaluator;

import java.util.ArrayList;
import java.util.List;

public class PerformanceMonitor {

    private long startTime;
    private long endTime;

    /**
     * Guards start against building a second set of tasks while one is running.
     */
    private boolean started;

    private List<MonitorTask> tasks;

    private List<Listener> listeners;

    interface Listener {
        void onCpu(String value);

        void onMemory(String value);

        void onFps(String value);
    }

    /**
     * Bound to the main looper; what 1 carries CPU readings and what 2 carries memory readings,
     * both as strings.
     */
    private Handler handler;

    // set task looper
    private HandlerThread workerThread;

    public static PerformanceMonitor getInstance() {
        return PerformanceHolder.instance;
    }

    @UiThread
    public void start(Context context, GameScriptEvaluator gameScriptEvaluator) {
        if (started) {
            return;
        }

        if (tasks == null) {
            tasks = new ArrayList<>();
        }

        if (handler == null) {
            handler = new MessageHandler(Looper.getMainLooper());
        }

        createTasks(context, gameScriptEvaluator);

        for (MonitorTask task : tasks) {
            task.start();
        }

        // Set only after every task has started; stop clears it so start can run again.
        started = true;
    }

    private void createTasks(Context context, GameScriptEvaluator gameScriptEvaluator) {
        workerThread = new HandlerThread("performance_task");
        workerThread.start();

        // 1. cpu monitor
        MonitorTask cpuTask = new CpuMonitor(context);
        cpuTask.setInterval(500);
        cpuTask.setLooper(workerThread.getLooper());
        cpuTask.setCallback(this::postCpu);
        tasks.add(cpuTask);

        // 2. fps monitor
        MonitorTask fpsTask = new FpsMonitor(context, gameScriptEvaluator);
        // Unlike the other two tasks, no looper is set, so this task's measure loop runs on the
        // main looper.
        fpsTask.setInterval(500);
        fpsTask.setCallback(this::dispatchFps);
        tasks.add(fpsTask);

        // 3. memory monitor
        MonitorTask memoryTask = new MemoryMonitor(context);
        memoryTask.setInterval(500);
        memoryTask.setLooper(workerThread.getLooper());
        memoryTask.setCallback(this::postMemory);
        tasks.add(memoryTask);
    }

    private void postCpu(Object v) {
        Message msg = Message.obtain();
        msg.what = 1;
        // Converting to a string here lets the main-thread handler cast msg.obj to String.
        msg.obj = v.toString();
        handler.sendMessage(msg);
    }

    private void dispatchFps(Object v) {
        notifyFps(v.toString());
    }

    private void postMemory(Object v) {
        Message msg = Message.obtain();
        msg.what = 2;
        msg.obj = v.toString();
        handler.sendMessage(msg);
    }

    @UiThread
    public void stop() {
        started = false;

        if (tasks != null) {
            for (MonitorTask task : tasks) {
                task.stop();
            }
            tasks.clear();
            if (workerThread != null) {
                // quitSafely lets messages already due finish before the thread's looper ends; the
                // next start creates a new thread.
                workerThread.quitSafely();
                workerThread = null;
            }
        }
    }

    public void addListener(Listener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // Duplicate registrations are ignored, so each listener is called once per reading.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public long getElapsedTime() {
        // Returns 0 until markEnd has been called; the absolute value keeps the result
        // non-negative if markEnd ran before markStart. Example: markStart at 1000 ms and markEnd
        // at 3500 ms give 2500.
        if (endTime != 0) {
            return Math.abs(endTime - startTime);
        }
        return 0;
    }

    public void markStart() {
        startTime = System.currentTimeMillis();
    }

    public void markEnd() {
        endTime = System.currentTimeMillis();
    }

    /**
     * Reached through MessageHandler, so it runs on the main thread.
     */
    void notifyCpu(String result) {
        if (listeners != null) {
            for (Listener listener : listeners) {
                listener.onCpu(result);
            }
        }
    }

    void notifyMemory(String result) {
        if (listeners != null) {
            for (Listener listener : listeners) {
                listener.onMemory(result);
            }
        }
    }

    /**
     * Called directly from the FPS task's callback, so it runs on whichever thread delivers the
     * script reply.
     */
    void notifyFps(String result) {
        if (listeners != null) {
            for (Listener listener : listeners) {
                listener.onFps(result);
            }
        }
    }

    private static class PerformanceHolder {
        static final PerformanceMonitor instance = new PerformanceMonitor();
    }

    private class MessageHandler extends Handler {

        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // cpu
                    notifyCpu((String) msg.obj);
                    break;
                }
                case 2: {
                    // memory
                    notifyMemory((String) msg.obj);
                    break;
                }
                case 3: {
                    // fps
                    notifyFps((String) msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    }
}
