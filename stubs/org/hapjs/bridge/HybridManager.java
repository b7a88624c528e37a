// Stand-in for the quick-app framework's hybrid manager under its plain name (absent from this repo): the same as w.
package org.hapjs.bridge;

import android.app.Activity;

public class HybridManager extends w {
    public HybridManager(Activity activity, HybridView view) {
        super(activity, view);
    }
}
