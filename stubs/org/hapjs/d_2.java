// Stand-in for the quick-app framework's shortcut prompt statistics (absent from this repo): records prompts and answers through the "statistics" provider.
package org.hapjs;

import java.util.HashMap;
import java.util.Map;

import org.hapjs.runtime.ProviderManager;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public static d_2 a() {
        return INSTANCE;
    }

    private void record(String pkg, String event, String sourceType, org.hapjs.k.c source, Map<String, String> params) {
        org.hapjs.k.e provider = ProviderManager.getDefault().getProvider("statistics");
        if (provider == null || pkg == null) {
            return;
        }
        params.put("sourceType", sourceType);
        if (source != null) {
            params.put("source", source.j().toString());
        }
        provider.a(pkg, "shortcut", event, params);
    }

    /** The prompt was shown. */
    public void a(String pkg, String sourceType, org.hapjs.k.c source) {
        record(pkg, "promptShow", sourceType, source, new HashMap<String, String>());
    }

    /** The prompt was accepted. */
    public void b(String pkg, String sourceType, org.hapjs.k.c source) {
        record(pkg, "promptAccept", sourceType, source, new HashMap<String, String>());
    }

    /** The prompt was refused, often or not. */
    public void a(String pkg, boolean frequently, String sourceType, org.hapjs.k.c source) {
        Map<String, String> params = new HashMap<>();
        params.put("frequently", String.valueOf(frequently));
        record(pkg, "promptReject", sourceType, source, params);
    }
}
