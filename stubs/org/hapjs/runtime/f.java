// Stand-in for the quick-app framework's launch permission check (absent from this repo): the "permission_check" provider decides whether a launch flag is allowed.
package org.hapjs.runtime;

import android.content.Context;

public class f {
    /** The platform itself allows no special launch flag. */
    public boolean a(Context context, int launchFlag) {
        return false;
    }
}
