// Stand-in for the quick-app framework's native package provider contract (absent from this repo): tells whether a native app may serve a request; this host registers none.
package org.hapjs.j;

import android.content.Context;

public interface b {
    boolean a(Context context, String packageName);
}
