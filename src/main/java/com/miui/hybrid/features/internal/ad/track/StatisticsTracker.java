/*
 * Process-wide singleton that forwards a package name, tag and string map to the runtime's
 * "statistics" provider, adding the fixed string "gameAd" to each call.
 */
package com.miui.hybrid.features.internal.ad.track;

import java.util.Map;

import org.hapjs.runtime.ProviderManager;

public class StatisticsTracker {
    /**
     * Looked up once, when the singleton is built, which happens on the first getInstance because
     * InstanceHolder is loaded only then.
     */
    private org.hapjs.k.e statistics = (org.hapjs.k.e) ProviderManager.getDefault().getProvider("statistics");

    private static class InstanceHolder {
        private static final StatisticsTracker INSTANCE = new StatisticsTracker();
    }

    public static StatisticsTracker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void trackEvent(String packageName, String tag, Map<String, String> value) {
        this.statistics.a(packageName, "gameAd", tag, value);
    }
}
