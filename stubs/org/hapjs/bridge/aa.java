// Stand-in for the quick-app framework's instance registry (absent from this repo): numbers the native objects (ads, styles) a page creates, so later calls reach them by instance id.
package org.hapjs.bridge;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.hapjs.render.jsruntime.a.g;

public class aa {
    private static final aa INSTANCE = new aa();

    private final AtomicInteger ids = new AtomicInteger();
    private final Map<Integer, Holder> instances = new ConcurrentHashMap<>();

    public static aa a() {
        return INSTANCE;
    }

    /** Keeps the instance and gives the page its handle: {instanceId, feature}. */
    public g a(w hybridManager, b instance) {
        int id = ids.incrementAndGet();
        instances.put(id, new Holder(hybridManager, instance));
        return new g().a("instanceId", id).a("feature", instance.c());
    }

    public b b(int id) {
        Holder holder = instances.get(id);
        return holder != null ? holder.instance : null;
    }

    /** Forgets the instance; its owner has already released it. */
    public void a(int id) {
        instances.remove(id);
    }

    /** Releases and forgets every instance the page of this manager created. */
    public void a(w hybridManager) {
        Iterator<Holder> it = instances.values().iterator();
        while (it.hasNext()) {
            Holder holder = it.next();
            if (holder.hybridManager == hybridManager) {
                it.remove();
                holder.instance.b();
            }
        }
    }

    /** A native object a page holds by id. */
    public interface b {
        /** Releases the object. */
        void b();

        /** The feature the object belongs to. */
        String c();
    }

    private static final class Holder {
        final w hybridManager;
        final b instance;

        Holder(w hybridManager, b instance) {
            this.hybridManager = hybridManager;
            this.instance = instance;
        }
    }
}
