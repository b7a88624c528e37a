// Stand-in for the quick-app framework's background task (absent from this repo): work off the main thread, then its result on the main thread.
package org.hapjs.common.executors;

import android.os.Handler;
import android.os.Looper;

public abstract class Task implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected abstract Object doInBackground();

    protected void onPostExecute(Object result) {
    }

    @Override
    public final void run() {
        final Object result = doInBackground();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                onPostExecute(result);
            }
        });
    }
}
