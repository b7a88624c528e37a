// Stand-in for the quick-app framework's JS thread (absent from this repo; the framework's JS engine is not rebuilt): a looper thread that owns one V8 context.
package org.hapjs.render.jsruntime;

import android.os.Handler;
import android.os.HandlerThread;

public class JsThread extends HandlerThread {
    private final JsContext jsContext = new JsContext();
    private final Handler handler;

    public JsThread() {
        super("JsThread");
        start();
        handler = new Handler(getLooper());
    }

    public Handler getHandler() {
        return handler;
    }

    public JsContext getJsContext() {
        return jsContext;
    }
}
