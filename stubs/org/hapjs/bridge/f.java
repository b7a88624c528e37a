// Stand-in for the quick-app framework's callback context (absent from this repo): a page callback kept by a feature for one action.
package org.hapjs.bridge;

public class f {
    protected final g a_3;
    protected final af b_3;
    private final String action;
    private final boolean persistent;

    public f(g owner, String action, af request, boolean persistent) {
        this.a_3 = owner;
        this.action = action;
        this.b_3 = request;
        this.persistent = persistent;
    }

    /** Called when the feature starts keeping this context. */
    public void a() {
    }

    /** Called when the feature drops this context. */
    public void b() {
    }

    /** Called with each event the feature fires for the action. */
    public void a(int code, Object data) {
    }

    public String c() {
        return action;
    }

    public af d() {
        return b_3;
    }

    public boolean e() {
        return persistent;
    }
}
