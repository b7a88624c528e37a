// Stand-in for the quick-app framework's shortcut policy contract (absent from this repo): whether an app may be offered a shortcut.
package org.hapjs.l;

import android.content.Context;

public interface c {
    boolean b(Context context, String pkg);
}
