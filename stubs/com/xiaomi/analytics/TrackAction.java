// Stand-in for the vendor analytics SDK's custom event action (absent from this repo).
package com.xiaomi.analytics;

public class TrackAction extends Action {

    public TrackAction setCategory(String category) {
        put("_category_", category);
        return this;
    }

    public TrackAction setAction(String action) {
        put("_action_", action);
        return this;
    }
}
