// Stand-in for the quick-app framework's map provider interface (absent from this repo).
package org.hapjs.widgets.map;

import org.hapjs.bridge.w;

public interface b {
    /** Whether maps are offered. */
    boolean a();

    c a(w hybridManager);

    void a(String key);

    c a(w hybridManager, org.hapjs.component.c.b callback);
}
