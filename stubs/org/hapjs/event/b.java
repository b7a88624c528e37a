// Stand-in for the quick-app framework's event bus (absent from this repo): hands each posted event to every registered target.
package org.hapjs.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class b {
    /** The app's event targets that the framework registers on first use; absent classes are skipped. */
    private static final String[] TARGETS = {
        "com.miui.hybrid.features.miui.storage.data.StoragePreloadEventTarget",
    };
    private static final b INSTANCE = new b();
    private final List<c> mTargets = new CopyOnWriteArrayList<>();

    private b() {
        for (String name : TARGETS) {
            try {
                a((c) Class.forName(name).newInstance());
            } catch (ReflectiveOperationException | LinkageError ex) {
                android.util.Log.w("EventBus", "event target absent: " + name);
            }
        }
    }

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
