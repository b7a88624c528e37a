// Stand-in for the quick-app framework's callback context, readable form (absent from this repo): the same context as f.
package org.hapjs.bridge;

public class CallbackContext extends f {
    public CallbackContext(g owner, String action, HybridRequest request, boolean persistent) {
        super(owner, action, request, persistent);
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }

    public void callback(int code, Object data) {
    }

    public HybridRequest getRequest() {
        return (HybridRequest) b_3;
    }

    @Override
    public void a() {
        onCreate();
    }

    @Override
    public void b() {
        onDestroy();
    }

    @Override
    public void a(int code, Object data) {
        callback(code, data);
    }
}
