// Stand-in for the vendor analytics SDK's ad event action (absent from this repo).
package com.xiaomi.analytics;

import org.json.JSONArray;

import java.util.List;

public class AdAction extends Action {

    AdAction(String event) {
        put("_event_", event);
    }

    public AdAction addAdMonitor(List<String> urls) {
        if (urls != null) {
            put("_ad_monitor_", new JSONArray(urls));
        }
        return this;
    }
}
