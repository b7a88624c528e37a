// Stand-in for the quick-app framework's platform runtime (absent from this repo): registers the default deep-link client and launcher resolver and the app's event targets, and opens the app cache.
package org.hapjs;

import org.hapjs.runtime.Runtime;

@org.hapjs.bridge.a.a
public class PlatformRuntime extends Runtime {
    /** The event targets the framework's target list names; an absent class is skipped. */
    private static final String[] EVENT_TARGETS = {"com.miui.hybrid.cache.ManifestAvailableEventTarget",
            "com.miui.hybrid.features.miui.storage.data.StoragePreloadEventTarget"};
    private static boolean sTargetsRegistered;

    @Override
    protected void a() {
        super.a();
        if (!sTargetsRegistered) {
            sTargetsRegistered = true;
            for (String name : EVENT_TARGETS) {
                try {
                    org.hapjs.event.b.a().a((org.hapjs.event.c) Class.forName(name).newInstance());
                } catch (ReflectiveOperationException e) {
                    android.util.Log.w("PlatformRuntime", "no event target " + name);
                }
            }
        }
        org.hapjs.f.c.a(org.hapjs.f.a.d());
        org.hapjs.f.c.a(c_2.r());
    }

    @Override
    protected void e() {
        super.e();
        org.hapjs.cache.f.a(a_4);
    }
}
