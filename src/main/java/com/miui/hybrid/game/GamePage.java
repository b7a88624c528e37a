/*
 * A Page for a game that always reports a set orientation. The shorter constructor builds it from
 * a page description with an empty app info and a fresh page id. Both constructors write an
 * orientation string into the page's intent params, so anything that reads the intent later sees
 * "landscape" or "portrait".
 */
package com.miui.hybrid.game;

import android.content.pm.ActivityInfo;

import com.miui.hybrid.HapAppInfoUtils;

import java.util.List;
import java.util.Map;

import org.hapjs.bridge.x;
import org.hapjs.model.l;
import org.hapjs.render.Page;

public class GamePage extends Page {
    private org.hapjs.model.b app;

    public GamePage(org.hapjs.model.b app, x pageInfo) {
        // The page id comes from org.hapjs.render.g.a() and the app info is an EmptyAppInfo;
        // intent, meta and path come from the x page info.
        this(app, new EmptyAppInfo(), pageInfo.d(), pageInfo.j(), org.hapjs.render.g.a(), pageInfo.i());
    }

    public GamePage(org.hapjs.model.b app, l appInfo, Map<String, ?> intent, Map<String, ?> meta, int pageId,
                     List<String> pagePath) {
        super(app, appInfo, intent, meta, pageId, pagePath);
        this.app = app;
        // Runs after super so this.intent and this.app are already set; the raw Map cast allows
        // writing Object values.
        putOrientation((Map) this.intent);
    }

    /** Writes the page orientation into the intent params **/
    private void putOrientation(Map<String, Object> intent) {
        // Only a value equal to SCREEN_ORIENTATION_LANDSCAPE maps to "landscape"; every other
        // value maps to "portrait".
        if (getOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            intent.put("orientation", "landscape");
        } else {
            intent.put("orientation", "portrait");
        }
    }

    @Override
    public boolean hasSetOrientation() {
        return true;
    }

    @Override
    public int getOrientation() {
        return HapAppInfoUtils.getVersionCode(app);
    }

    /**
     * Placeholder app info whose five getters all return the same value field.
     */
    private static class EmptyAppInfo implements l {
        final String value = "";

        @Override
        public String getComponent() {
            return value;
        }

        @Override
        public String getLaunchMode() {
            return value;
        }

        @Override
        public String getName() {
            return value;
        }

        @Override
        public String getPath() {
            return value;
        }

        @Override
        public String getUri() {
            return value;
        }
    }
}
