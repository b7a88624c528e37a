// Stand-in for the quick-app framework's statistics manager (absent from this repo): records shortcut results through the "statistics" provider.
package org.hapjs;

import java.util.HashMap;
import java.util.Map;

import org.hapjs.runtime.ProviderManager;

public class StatisticsManager {
    private static final StatisticsManager DEFAULT = new StatisticsManager();

    public static StatisticsManager getDefault() {
        return DEFAULT;
    }

    private void record(String pkg, String event, String referrer, org.hapjs.k.c source) {
        org.hapjs.k.e provider = ProviderManager.getDefault().getProvider("statistics");
        if (provider == null || pkg == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("referrer", referrer);
        if (source != null) {
            params.put("source", source.j().toString());
        }
        provider.a(pkg, "shortcut", event, params);
    }

    public void recordShortcutCreateSuccess(String pkg, String referrer, org.hapjs.k.c source) {
        record(pkg, "shortcutCreateSuccess", referrer, source);
    }

    public void recordShortcutCreateFailed(String pkg, String referrer, org.hapjs.k.c source) {
        record(pkg, "shortcutCreateFailed", referrer, source);
    }
}
