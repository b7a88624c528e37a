// Stand-in for the quick-app framework's request callback (absent from this repo): hands a feature's answer to the page's callback id.
package org.hapjs.bridge;

import java.util.concurrent.atomic.AtomicBoolean;

public class e {
    private final ExtensionManager manager;
    private final String callbackId;
    private final boolean persistent;
    private final AtomicBoolean answered = new AtomicBoolean();

    /**
     * @param persistent whether the callback may be answered many times (a subscription); a
     *     plain request is answered once
     */
    public e(ExtensionManager manager, String callbackId, boolean persistent) {
        this.manager = manager;
        this.callbackId = callbackId;
        this.persistent = persistent;
    }

    /** Whether the page passed a callback for this request. */
    public boolean a() {
        return manager != null && manager.b(callbackId);
    }

    /** Sends the answer to the page; a one-shot callback drops every answer after the first. */
    public void a(ag response) {
        if (response == null || (answered.getAndSet(true) && !persistent) || manager == null) {
            return;
        }
        manager.a(response, callbackId);
    }

    public void callback(ag response) {
        a(response);
    }

    boolean isAnswered() {
        return answered.get();
    }

    boolean isPersistent() {
        return persistent;
    }
}
