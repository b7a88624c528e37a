// Stand-in for the quick-app framework's router info (absent from this repo): the manifest's "router" entry page and page names.
package org.hapjs.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class m {
    private final String mEntry;
    private final List<String> mPages = new ArrayList<>();

    public m(JSONObject router) {
        mEntry = router.optString("entry", null);
        JSONObject pages = router.optJSONObject("pages");
        if (pages != null) {
            Iterator<String> keys = pages.keys();
            while (keys.hasNext()) {
                mPages.add(keys.next());
            }
        }
    }

    public String a() {
        return mEntry;
    }

    public List<String> b() {
        return mPages;
    }
}
