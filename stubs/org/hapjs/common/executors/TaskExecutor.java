// Stand-in for the quick-app framework's task executor (absent from this repo): runs tasks on the shared background pool.
package org.hapjs.common.executors;

public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        org.hapjs.common.a.e.a().a(task);
    }
}
