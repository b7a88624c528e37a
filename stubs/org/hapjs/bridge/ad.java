// Stand-in for the quick-app framework's native interface (absent from this repo): the hosting activity and the listeners of its lifecycle.
package org.hapjs.bridge;

import android.app.Activity;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ad {
    private final Activity activity;
    private final List<ac> listeners = new CopyOnWriteArrayList<>();

    public ad(Activity activity) {
        this.activity = activity;
    }

    public Activity a() {
        return activity;
    }

    public void a(ac listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void b(ac listener) {
        listeners.remove(listener);
    }

    /** The host activity calls these from its own lifecycle methods. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ac listener : listeners) {
            listener.a(requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Intent intent) {
        for (ac listener : listeners) {
            listener.onNewIntent(intent);
        }
    }

    public void onResume() {
        for (ac listener : listeners) {
            listener.onResume();
        }
    }

    public void onPause() {
        for (ac listener : listeners) {
            listener.onPause();
        }
    }

    public void onDestroy() {
        for (ac listener : listeners) {
            listener.onDestroy();
        }
        listeners.clear();
    }
}
