// Stand-in for the quick-app framework's feature with kept callbacks (absent from this repo): one callback context per action, created, fired and dropped by the feature.
package org.hapjs.bridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class CallbackHybridFeature extends FeatureExtension {
    private final Map<String, f> contexts = new ConcurrentHashMap<>();

    /** Keeps the context under its action, dropping the one it replaces. */
    public void a(f context) {
        f old = contexts.put(context.c(), context);
        if (old != null && old != context) {
            old.b();
        }
        context.a();
    }

    /** Drops the context of the action. */
    public void b(String action) {
        f old = contexts.remove(action);
        if (old != null) {
            old.b();
        }
    }

    /** Fires the context of the action, if one is kept. */
    public void a(String action, int code, Object data) {
        f context = contexts.get(action);
        if (context != null) {
            context.a(code, data);
        }
    }

    public void putCallbackContext(CallbackContext context) {
        a(context);
    }

    public void removeCallbackContext(String action) {
        b(action);
    }

    public void runCallbackContext(String action, int code, Object data) {
        a(action, code, data);
    }

    /** Whether the request's callback may be answered many times. */
    protected boolean isPersistent(HybridRequest request) {
        return request.d() != null && request.d().isPersistent();
    }

    @Override
    public void a(boolean configChange) {
        super.a(configChange);
        for (String action : contexts.keySet()) {
            b(action);
        }
    }
}
