// Stand-in for the quick-app framework's local storage store (absent from this repo): each app's key-value preferences, opened ahead of use when the app launches.
package org.hapjs.features.storage.data.a;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.hapjs.bridge.c_2;

public class f {
    private static final f INSTANCE = new f();

    private final Map<String, SharedPreferences> stores = new ConcurrentHashMap<>();

    public static f a() {
        return INSTANCE;
    }

    /** The app's store, opened and kept on first use. */
    public SharedPreferences a(c_2 context) {
        return stores.computeIfAbsent(context.b(), pkg -> {
            SharedPreferences store = context.a("storage", Context.MODE_PRIVATE);
            store.getAll();
            return store;
        });
    }

    /** The app's storage as key-value pairs. */
    public a b(c_2 context) {
        return new a(a(context));
    }

    /** Forgets the opened stores, so the next use reads them again. */
    public void b() {
        stores.clear();
    }

    /** After a change of user or domain: forgets the opened stores, as b() does. */
    public void c() {
        b();
    }
}
