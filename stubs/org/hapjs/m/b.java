// Stand-in for the quick-app framework's crash hook (absent from this repo): every uncaught exception is told to the installed callback, then to the previous handler.
package org.hapjs.m;

public class b {
    public interface a {
        void a(String message, Throwable throwable);
    }

    private static volatile a sCallback;
    private static boolean sInstalled;

    public static synchronized void a(a callback) {
        sCallback = callback;
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                a current = sCallback;
                if (current != null) {
                    current.a("crash in thread " + thread.getName(), throwable);
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
