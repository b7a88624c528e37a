// Stand-in for the quick-app framework's widget registry (absent from this repo): which class makes the component of each tag name.
package org.hapjs.component;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import org.hapjs.runtime.HapEngine;

public final class ComponentRegistry {
    private static final Map<String, String> CLASSES = new HashMap<>();

    static {
        String widgets = "com.miui.hybrid.widgets.";
        CLASSES.put("div", widgets + "Div");
        CLASSES.put("image", widgets + "Image");
        CLASSES.put("stack", widgets + "Stack");
        CLASSES.put("text", widgets + "text.Text");
        CLASSES.put("input", widgets + "input.Edit");
        CLASSES.put("list", widgets + "list.List");
        CLASSES.put("popup", widgets + "popup.DialogPopup");
        CLASSES.put("popup-menu", widgets + "PopupMenu");
        CLASSES.put("web", widgets + "Web");
    }

    private ComponentRegistry() {
    }

    /** Makes the component of tag under parent; IllegalArgumentException for an unknown tag. */
    public static Component create(String tag, HapEngine engine, Context context, Container parent,
            int ref, org.hapjs.component.c.b callback, Map<String, Object> data) {
        if ("map".equals(tag)) {
            // The framework's map widget is made only where the "map" provider offers maps.
            org.hapjs.widgets.map.b maps = org.hapjs.runtime.ProviderManager.getDefault().getProvider("map");
            if (maps == null || !maps.a()) {
                throw new IllegalArgumentException("map is not offered on this device");
            }
        }
        String name = CLASSES.get(tag);
        if (name == null) {
            throw new IllegalArgumentException("no component for tag " + tag);
        }
        try {
            Constructor<?> constructor = Class.forName(name).getConstructor(HapEngine.class,
                    Context.class, Container.class, int.class, org.hapjs.component.c.b.class, Map.class);
            return (Component) constructor.newInstance(engine, context, parent, ref, callback, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make the component of " + tag, e);
        }
    }
}
