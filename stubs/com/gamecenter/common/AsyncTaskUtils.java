// Stand-in for the game center common library's task runner (absent from this repo): runs IO tasks on the platform's pool.
package com.gamecenter.common;

import android.os.AsyncTask;

public class AsyncTaskUtils {

    public static void init() {
    }

    @SuppressWarnings("unchecked")
    public static void exeIOTask(AsyncTask task, Void[] params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object[]) params);
    }
}
