// Stand-in for the quick-app framework's runtime statistics recorder (absent from this repo): forwards each runtime event to the "statistics" provider.
package org.hapjs.k;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.hapjs.runtime.ProviderManager;

public class b {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    private void record(String pkg, String event, Map<String, String> params) {
        e provider = ProviderManager.getDefault().getProvider("statistics");
        if (provider != null && pkg != null) {
            provider.a(pkg, "runtime", event, params);
        }
    }

    private static Map<String, String> params(String key, String value) {
        Map<String, String> params = new HashMap<>();
        if (value != null) {
            params.put(key, value);
        }
        return params;
    }

    public void a(Context context, int callingUid, Class<?> service) {
        String caller = context.getPackageManager().getNameForUid(callingUid);
        Map<String, String> params = params("caller", caller);
        params.put("service", service.getName());
        record(context.getPackageName(), "bindService", params);
    }

    public void b(String pkg, String page, String referrer) {
        Map<String, String> params = params("page", page);
        if (referrer != null) {
            params.put("referrer", referrer);
        }
        record(pkg, "pageViewStart", params);
    }

    public void c(String pkg, String page) {
        record(pkg, "pageViewEnd", params("page", page));
    }

    public void d(String pkg, String page) {
        record(pkg, "pageLoadStart", params("page", page));
    }

    public void e(String pkg, String page) {
        record(pkg, "pageLoadEnd", params("page", page));
    }

    public void f(String pkg, String page) {
        record(pkg, "pageRenderEnd", params("page", page));
    }

    public void i(String pkg) {
        record(pkg, "launcherCreateStart", new HashMap<String, String>());
    }

    public void j(String pkg) {
        record(pkg, "launcherCreateEnd", new HashMap<String, String>());
    }
}
