// Stand-in for the quick-app framework's JS thread (absent from this repo; the framework's JS engine is not rebuilt): a looper thread that owns one V8 context.
package org.hapjs.render.jsruntime;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.eclipsesource.v8.V8;

public class JsThread extends HandlerThread {
    private final JsContext jsContext = new JsContext();
    private final Handler handler;

    public JsThread() {
        super("JsThread");
        start();
        handler = new Handler(getLooper()) {
            @Override
            public void dispatchMessage(Message msg) {
                try {
                    super.dispatchMessage(msg);
                } catch (IllegalStateException ex) {
                    // J2V8 4.8.0 has a JVM library for x86_64 only: elsewhere scripts do not run.
                    if (V8.isLoaded()) {
                        throw ex;
                    }
                    Log.w("JsThread", "V8 cannot load on this machine", ex);
                }
            }
        };
    }

    public Handler getHandler() {
        return handler;
    }

    public JsContext getJsContext() {
        return jsContext;
    }
}
