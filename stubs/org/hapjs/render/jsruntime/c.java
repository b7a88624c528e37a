// Stand-in for the quick-app framework's JS runtime preparer (absent from this repo): the stand-in's V8 is created on first use, so there is nothing to prepare.
package org.hapjs.render.jsruntime;

import android.content.Context;

public class c {
    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    public void a(Context context) {
    }
}
