/*
 * Keeps ITouchStyle objects keyed by string id. The map is created on the first put, and putting
 * an id again replaces its style. Lookups return null for an empty id, or when nothing has been
 * put yet.
 */
package com.miui.hybrid.binding;

import android.text.TextUtils;

import java.util.Map;
import java.util.HashMap;

import miuix.animation.ITouchStyle;

public class BindingManager {
    private Map<String, ITouchStyle> touchStyles;

    public void putTouchStyle(String id, ITouchStyle style) {
        if (touchStyles == null) {
            touchStyles = new HashMap<>();
        }
        touchStyles.put(id, style);
    }

    public ITouchStyle getTouchStyle(String id) {
        if (TextUtils.isEmpty(id) || touchStyles == null) {
            return null;
        }
        return touchStyles.get(id);
    }
}
