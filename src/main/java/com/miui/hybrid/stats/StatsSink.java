/*
 * The contract shared by StatsDelegate and RemoteStatsClient: init once with a package and app id,
 * then record calculate events with a long value, or count events.
 */
package com.miui.hybrid.stats;

import android.content.Context;

import java.util.Map;

public interface StatsSink {
    void init(Context context, String packageName, String appId) throws StatsException;

    void recordCalculateEvent(String packageName, String category, String key, long value, Map<String, String> params) throws StatsException;

    void recordCountEvent(String packageName, String category, String key, Map<String, String> params) throws StatsException;
}
