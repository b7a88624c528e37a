// Stand-in for the quick-app framework's page model (absent from this repo): one page of an app with its params and flags.
package org.hapjs.render;

import android.content.pm.ActivityInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hapjs.render.vdom.VDocument;

public class Page {
    public final int pageId;
    /** The page's params; a mutable copy of what the page was opened with. */
    public final Map<String, ?> intent;
    private final org.hapjs.model.l route;
    private final List<String> launchFlags;
    private int state;
    private VDocument document;

    public Page(org.hapjs.model.b app, org.hapjs.model.l route, Map<String, ?> intent,
            Map<String, ?> meta, int pageId, List<String> launchFlags) {
        this.route = route;
        this.intent = intent == null ? new HashMap<String, Object>() : new HashMap<>(intent);
        this.pageId = pageId;
        this.launchFlags = launchFlags;
    }

    public boolean hasSetOrientation() {
        return false;
    }

    public int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public String getName() {
        return route == null ? null : route.getName();
    }

    public List<String> getLaunchFlags() {
        return launchFlags;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setDisplayInfo(VDocument document) {
        this.document = document;
    }
}
