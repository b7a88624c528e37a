// Stand-in for the quick-app framework's executors (absent from this repo): a background pool, a delayed runner, the main thread and serial queues.
package org.hapjs.common.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class e {
    /** Runs tasks after a delay. */
    public interface b extends h {
        void a(Runnable task, long delayMillis);
    }

    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private static final ScheduledExecutorService SCHEDULED = Executors.newSingleThreadScheduledExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The background pool. */
    public static h a() {
        return new h() {
            @Override
            public void a(Runnable task) {
                IO.execute(task);
            }
        };
    }

    /** The delayed runner. */
    public static b c() {
        return new b() {
            @Override
            public void a(Runnable task) {
                SCHEDULED.execute(task);
            }

            @Override
            public void a(Runnable task, long delayMillis) {
                SCHEDULED.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
            }
        };
    }

    /** The main thread. */
    public static h d() {
        return new h() {
            @Override
            public void a(Runnable task) {
                MAIN.post(task);
            }
        };
    }

    /** A new serial queue: tasks run one after another in order. */
    public static h e() {
        final ExecutorService serial = Executors.newSingleThreadExecutor();
        return new h() {
            @Override
            public void a(Runnable task) {
                serial.execute(task);
            }
        };
    }
}
