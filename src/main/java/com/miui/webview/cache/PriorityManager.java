/*
 * Declares a contract for scheduling tasks by integer priority: tasks are added or removed,
 * re-prioritised, asked whether they may proceed, or made to block in proceed until allowed.
 * Playing uses PRIORITY_MAX (100), and PRIORITY_INIT_VALUE (-200) lies below PRIORITY_MIN.
 */
package com.miui.webview.cache;

public interface PriorityManager {
    public static final int PRIORITY_INIT_VALUE = -200;
    public static final int PRIORITY_MIN = 0;
    public static final int PRIORITY_STARVATION = 20;
    public static final int PRIORITY_PAUSE = 10;
    public static final int PRIORITY_PRELOAD = 3;
    public static final int PRIORITY_PAUSE_CACHING = 5;
    public static final int PRIORITY_PLAY_CACHING = 20;
    public static final int PRIORITY_DOWNLOADING = 20;
    public static final int PRIORITY_MAX = 100;
    public static final int PRIORITY_PLAYING = PRIORITY_MAX;

    void updatePriority(Task task, int newPriority);
    void add(Task task);
    void remove(Task task);
    boolean canProceed(Task task);
    void proceed(Task task) throws InterruptedException;

    public interface Task {
        public int getPriority();
        public void setPriority(int newPriority);
        public void onCanProceed();
    }

    /**
     * Base task that routes its priority calls to the manager returned by the subclass.
     * clearPriority resets to PRIORITY_INIT_VALUE, and onCanProceed does nothing by default.
     */
    static abstract class AbsTask implements Task {
        public void updatePriority(int newPriority) {
            getPriorityManager().updatePriority(this, newPriority);
        }

        public void clearPriority() {
            updatePriority(PRIORITY_INIT_VALUE);
        }

        public boolean canProceed() {
            return getPriorityManager().canProceed(this);
        }

        @Override
        public void onCanProceed() {

        }

        public abstract PriorityManager getPriorityManager();
    }
}
