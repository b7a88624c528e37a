// Stand-in for the quick-app framework's app state notifier (absent from this repo): tells registered callbacks which app a launcher component shows.
package org.hapjs.m;

import android.content.ComponentName;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class c {
    public interface b {
        void a(String pkg, ComponentName component);
    }

    private static final c INSTANCE = new c();
    private final List<b> mCallbacks = new CopyOnWriteArrayList<>();

    public static c a() {
        return INSTANCE;
    }

    public void a(b callback) {
        mCallbacks.add(callback);
    }

    public void a(String pkg, ComponentName component) {
        for (b callback : mCallbacks) {
            callback.a(pkg, component);
        }
    }
}
