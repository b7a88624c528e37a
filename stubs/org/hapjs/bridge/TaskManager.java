// Stand-in for the quick-app framework's task registry (absent from this repo): numbers the tasks a page starts, so later calls can reach them by instance id.
package org.hapjs.bridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();

    private final AtomicInteger ids = new AtomicInteger();
    private final Map<Integer, TaskCallback> tasks = new ConcurrentHashMap<>();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public Task register(HybridManager hybridManager, TaskCallback callback) {
        Task task = new Task(ids.incrementAndGet(), hybridManager);
        tasks.put(task.getId(), callback);
        return task;
    }

    public TaskCallback getTask(int id) {
        return tasks.get(id);
    }

    public interface TaskCallback {
        String getName();

        void release();
    }

    public static class Task {
        private final int id;
        private final HybridManager hybridManager;

        Task(int id, HybridManager hybridManager) {
            this.id = id;
            this.hybridManager = hybridManager;
        }

        public int getId() {
            return id;
        }

        public HybridManager getHybridManager() {
            return hybridManager;
        }
    }
}
