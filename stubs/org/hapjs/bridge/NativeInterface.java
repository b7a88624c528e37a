// Stand-in for the quick-app framework's native interface, readable form (absent from this repo): the same object as ad.
package org.hapjs.bridge;

import android.app.Activity;

public class NativeInterface extends ad {
    public NativeInterface(Activity activity) {
        super(activity);
    }

    public Activity getActivity() {
        return a();
    }

    public void addLifecycleListener(LifecycleListener listener) {
        a(listener);
    }

    public void removeLifecycleListener(LifecycleListener listener) {
        b(listener);
    }
}
