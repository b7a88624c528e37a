// Stand-in for the quick-app framework's JS context (absent from this repo): owns the V8 runtime of a JS thread, created on that thread at first use.
package org.hapjs.render.jsruntime;

import com.eclipsesource.v8.V8;

public class JsContext {
    private V8 v8;

    /** The V8 runtime; V8 binds it to the thread that creates it, so call this on the JS thread. */
    public synchronized V8 a() {
        if (v8 == null) {
            v8 = V8.createV8Runtime();
        }
        return v8;
    }
}
