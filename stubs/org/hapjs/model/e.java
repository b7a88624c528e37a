// Stand-in for the quick-app framework's display info (absent from this repo): the manifest's "display" object.
package org.hapjs.model;

import org.json.JSONObject;

public class e {
    private final JSONObject mDisplay;

    public e(JSONObject display) {
        mDisplay = display;
    }

    public JSONObject a() {
        return mDisplay;
    }
}
