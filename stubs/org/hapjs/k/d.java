// Stand-in for the quick-app framework's per-app launch source store (absent from this repo): remembers the last source of each app.
package org.hapjs.k;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class d {
    private static final Map<String, c> SOURCES = new ConcurrentHashMap<>();
    private static final Map<String, String> TRACE_IDS = new ConcurrentHashMap<>();

    public static void a(String pkg, c source) {
        if (pkg == null) {
            return;
        }
        if (source == null) {
            SOURCES.remove(pkg);
        } else {
            SOURCES.put(pkg, source);
        }
        TRACE_IDS.put(pkg, UUID.randomUUID().toString());
        c.setCurrent(source);
    }

    /** The last source of pkg as JSON text, or null. */
    public static String a(String pkg) {
        c source = pkg == null ? null : SOURCES.get(pkg);
        return source == null ? null : source.j().toString();
    }

    /** The trace id of pkg's last launch, or null. */
    public static String b(String pkg) {
        return pkg == null ? null : TRACE_IDS.get(pkg);
    }
}
