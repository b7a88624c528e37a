// Stand-in for the quick-app framework's app config (absent from this repo): the manifest's "config" object.
package org.hapjs.model;

import org.json.JSONObject;

public class d {
    private final boolean mDebug;

    public d(JSONObject config) {
        mDebug = config != null && config.optBoolean("debug", false);
    }

    /** True when the manifest asks for debugging. */
    public boolean b() {
        return mDebug;
    }
}
