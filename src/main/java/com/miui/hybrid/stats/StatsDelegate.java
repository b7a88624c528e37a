/*
 * A StatsSink that calls a lazily created MiStatClient in the same process, dropping packageName
 * on every call and passing only appId to initialize. MiStatClient enforces the order: init must
 * come before any record, and a second init throws.
 */
package com.miui.hybrid.stats;

import android.content.Context;

import java.util.Map;

public class StatsDelegate implements StatsSink {
    private MiStatClient client;

    @Override
    public void init(Context context, String packageName, String appId) throws StatsException {
        getClient().initialize(context, appId);
    }

    @Override
    public void recordCalculateEvent(String packageName, String category, String key, long value,
                                     Map<String, String> params) throws StatsException {
        getClient().trackCalculateEvent(category, key, value, params);
    }

    @Override
    public void recordCountEvent(String packageName, String category, String key,
                                 Map<String, String> params) throws StatsException {
        getClient().trackCountEvent(category, key, params);
    }

    private MiStatClient getClient() {
        if (client == null) {
            client = new MiStatClient();
        }
        return client;
    }
}
