// Stand-in for the quick-app framework's event bus (absent from this repo): hands each posted event to every registered target.
package org.hapjs.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class b {
    private static final b INSTANCE = new b();
    private final List<c> mTargets = new CopyOnWriteArrayList<>();

    public static b a() {
        return INSTANCE;
    }

    public void a(c target) {
        if (!mTargets.contains(target)) {
            mTargets.add(target);
        }
    }

    public void b(c target) {
        mTargets.remove(target);
    }

    public void a(a event) {
        for (c target : mTargets) {
            target.a(event);
        }
    }
}
