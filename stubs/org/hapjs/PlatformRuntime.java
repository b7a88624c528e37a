// Stand-in for the quick-app framework's platform runtime (absent from this repo): registers the default deep-link client and launcher resolver and opens the app cache.
package org.hapjs;

import org.hapjs.runtime.Runtime;

@org.hapjs.bridge.a.a
public class PlatformRuntime extends Runtime {
    @Override
    protected void a() {
        super.a();
        org.hapjs.f.c.a(org.hapjs.f.a.d());
        org.hapjs.f.c.a(c_2.r());
    }

    @Override
    protected void e() {
        super.e();
        org.hapjs.cache.f.a(a_4);
    }
}
