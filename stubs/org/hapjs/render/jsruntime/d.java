// Stand-in for the quick-app framework's JS value helpers (absent from this repo): JS literals and release of V8 handles.
package org.hapjs.render.jsruntime;

import com.eclipsesource.v8.V8Value;

public class d {
    /** A boolean as a JS literal. */
    public static String a(boolean value) {
        return value ? "true" : "false";
    }

    /** Releases a V8 handle that is still held. */
    public static void a(V8Value value) {
        if (value != null && !value.isReleased()) {
            value.release();
        }
    }
}
