/*
 * Schedules media preload tasks as a single shared manager that runs at most two at a time and
 * keeps the rest in a stack, so the most recently added waiting task starts first. addPreloadTask
 * queues a task and makes the manager its listener. The task's onFinished, onFailed and
 * onCanStopChanged callbacks feed back into removePreloadTask or tryStartPreloadTask, which refill
 * free slots or evict a running task that reports it can stop. A network listener is registered
 * while tasks are held; when the network leaves the data state it drops all active and pending
 * tasks and unregisters itself.
 */
package com.miui.webview.media;

import com.miui.webview.LogUtil;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

public class PreloadTaskManager implements PreloadTask.PreloadTaskListener{
    private static final String TAG = "MiuiVideo-Preload";
    private static final int SIMULATANEOUS_NUMBER = 2;
    private static final boolean FORBID_DATA_NETWORK_PRELOAD = true;

    private List<PreloadTask> mActiveTasks = new ArrayList<>(SIMULATANEOUS_NUMBER);
    /**
     * Raw deque used as a stack through push and pop, so the newest pending task is popped first.
     */
    private Deque mPendingTasks = new ArrayDeque();
    private NetworkChangeListener mNetworkChangeListener = null;
    private static PreloadTaskManager gPreloadTaskManager = new PreloadTaskManager();

    private PreloadTaskManager() {
    }

    public static PreloadTaskManager getInstance() {
        return gPreloadTaskManager;
    }

    public void addPreloadTask(PreloadTask preloadTask) {
        // With the flag on, a task added while on a data network is never queued; it is handed
        // straight back through onRemovedFromManager.
        if (FORBID_DATA_NETWORK_PRELOAD && NetworkManager.getInstance().isDataNetwork()) {
            if (LogUtil.getChromiumLogEnabled()) {
                LogUtil.d(TAG, "Not start preload for data network " + preloadTask);
            }
            preloadTask.onRemovedFromManager();
            return;
        }
        pushPendingTask(preloadTask);
        preloadTask.setPreloadTaskListener(this);
        tryStartPreloadTask();
    }

    public void removePreloadTask(PreloadTask preloadTask) {
        // Only an active task is stopped and its slot refilled; a pending task is just dropped
        // from the stack. Either way the task is then told it left the manager.
        if (mActiveTasks.remove(preloadTask)) {
            stopPreloadTask(preloadTask);
            tryStartPreloadTask();
        } else {
            mPendingTasks.remove(preloadTask);
        }
        preloadTask.onRemovedFromManager();
        unregisterNetworkChangeIfNeed();
    }

    @Override
    public void onCanStopChanged(PreloadTask preloadTask) {
        // a task can be stopped now
        tryStartPreloadTask();
    }

    @Override
    public void onFailed(PreloadTask preloadTask) {
        removePreloadTask(preloadTask);
    }

    @Override
    public void onFinished(PreloadTask preloadTask) {
        removePreloadTask(preloadTask);
    }

    private void tryStartPreloadTask() {
        if (pendingSize() == 0) { // no pending task
            return;
        }
        // With a cap of 2, one active task leaves a free slot, while two active tasks force a
        // search for one that can stop.
        boolean canRunTask = activeSize() < SIMULATANEOUS_NUMBER;
        if (!canRunTask) {
            // find if any task can stop
            for (Iterator<PreloadTask> iterator = mActiveTasks.iterator(); iterator.hasNext();) {
                PreloadTask preloadTask = iterator.next();
                if (preloadTask.canStop()) {
                    stopPreloadTask(preloadTask);
                    iterator.remove();
                    preloadTask.onRemovedFromManager();
                    canRunTask = true;
                    // Only the first stoppable task is evicted, freeing one slot per call.
                    break;
                }
            }
        }

        if (!canRunTask) { // do not start new tasks
            return;
        }
        // can run task
        PreloadTask preloadTask;
        // Pops until one task starts; a task whose startPreload returns false is stopped and
        // discarded. Example: with the stack C, B, A and C on top, if C fails and B starts, B
        // becomes active and A stays pending.
        for (; (preloadTask = popPendingTask()) != null; ) {
            if (LogUtil.getChromiumLogEnabled()) {
                LogUtil.d(TAG, "Start preload " + preloadTask);
            }
            if (preloadTask.startPreload()) {
                break;
            } else {
                LogUtil.e(TAG, "Start preload failed " + preloadTask);
                stopPreloadTask(preloadTask);
            }
        }
        // Null here means the stack ran empty without a successful start, so no slot is taken.
        if (preloadTask != null) {
            mActiveTasks.add(preloadTask);
            registerNetworkChange();
        }
        unregisterNetworkChangeIfNeed();
    }

    private void stopPreloadTask(PreloadTask preloadTask) {
        preloadTask.stopPreload();
    }

    private void pushPendingTask(PreloadTask task) {
        // Duplicates are ignored, so re-adding a waiting task does not move it to the top of the
        // stack.
        if (mPendingTasks.contains(task)) {
            return;
        }
        mPendingTasks.push(task);
    }
    private PreloadTask popPendingTask() {
        return pendingSize() > 0 ? (PreloadTask)mPendingTasks.pop() : null;
    }
    private int pendingSize() {
        return mPendingTasks.size();
    }

    private int activeSize() {
        return mActiveTasks.size();
    }

    private void clearPendingTasks() {
        if (pendingSize() == 0) {
            return;
        }
        for (PreloadTask task; (task = popPendingTask()) != null; ) {
            task.onRemovedFromManager();
        }
    }

    private void registerNetworkChange() {
        if (mNetworkChangeListener == null) {
            if (LogUtil.getChromiumLogEnabled()) {
                LogUtil.d(TAG, "register network change listener");
            }
            mNetworkChangeListener = new NetworkChangeListener();
            NetworkManager.getInstance().registerNetworkListener(mNetworkChangeListener);
        }
    }

    private void unregisterNetworkChange() {
        if (mNetworkChangeListener != null) {
            if (LogUtil.getChromiumLogEnabled()) {
                LogUtil.d(TAG, "unregister network change listener");
            }
            NetworkManager.getInstance().unregisterNetworkListener(mNetworkChangeListener);
            mNetworkChangeListener = null;
        }

    }

    class NetworkChangeListener implements NetworkManager.DataNetworkListener {
        @Override
        public void onNetworkChanged(boolean oldDataNetwork, boolean newDataNetwork) {
            // Acts only on the change from data network to non-data network; other transitions
            // keep tasks running.
            if (oldDataNetwork && !newDataNetwork) {
                if (LogUtil.getChromiumLogEnabled()) {
                    LogUtil.d(TAG, "clean for data network");
                }
                clearActiveTasks();
                clearPendingTasks();
                unregisterNetworkChange();
            }
        }
    }

    private void clearActiveTasks() {
        for (Iterator<PreloadTask> iterator = mActiveTasks.iterator(); iterator.hasNext(); ) {
            PreloadTask preloadTask = iterator.next();
            stopPreloadTask(preloadTask);
            iterator.remove();
            preloadTask.onRemovedFromManager();
        }

    }

    private void unregisterNetworkChangeIfNeed() {
        if (pendingSize() == 0 && activeSize() == 0) {
            unregisterNetworkChange();
        }
    }
}
