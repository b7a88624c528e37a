// Stand-in for the quick-app framework's feature request, readable form (absent from this repo): the same request as af.
package org.hapjs.bridge;

import org.hapjs.render.jsruntime.params.JsParams;
import org.hapjs.render.jsruntime.params.JsParamsImpl;
import org.hapjs.runtime.HapEngine;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Forwards each readable getter to a lettered accessor of af. getJsParams gives empty parameters
 * when they don't parse, and getTaskInfo creates one task per request on first call, numbered from
 * a shared counter.
 */
public class HybridRequest extends af {
    private static final AtomicInteger TASK_IDS = new AtomicInteger();

    private TaskInfo taskInfo;

    public HybridRequest(String action, String rawParams, e callback, c_2 appContext, HapEngine engine,
            NativeInterface nativeInterface, HybridView view, int instanceId) {
        super(action, rawParams, callback, appContext, engine, nativeInterface, view, instanceId);
    }

    public String getAction() {
        return a();
    }

    public String getRawParams() {
        return b();
    }

    public JSONObject getJSONParams() throws JSONException {
        return c();
    }

    public JsParams getJsParams() {
        try {
            return new JsParamsImpl(c());
        } catch (JSONException ex) {
            return new JsParamsImpl();
        }
    }

    public e getCallback() {
        return d();
    }

    public c_2 getApplicationContext() {
        return e();
    }

    public c_2 getAppContext() {
        return e();
    }

    public NativeInterface getNativeInterface() {
        return g();
    }

    public NativeInterface getActivityHost() {
        return g();
    }

    public HybridView getView() {
        return h();
    }

    public int getInstanceId() {
        return i();
    }

    /** The task a task-creating action starts; its id names the task's files. */
    public synchronized TaskInfo getTaskInfo() {
        if (taskInfo == null) {
            taskInfo = new TaskInfo(String.valueOf(TASK_IDS.incrementAndGet()));
        }
        return taskInfo;
    }

    public static class TaskInfo {
        private final String id;

        TaskInfo(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
