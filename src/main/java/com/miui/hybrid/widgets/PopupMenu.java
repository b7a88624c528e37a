/*
 * Shows a popup menu anchored to another component's host view and reports item selections back as
 * itemclick events. A menu is shown either by invokeMethod("show") with a target id, which is
 * resolved through the root component, or by the interface method a(View); both paths end in
 * showMenu. showMenu builds a new popup only on first use or when the anchor changes, and refills
 * the entries from items on every show. Items come from the range attribute, parsed from a
 * JSONArray. Clicks produce an event only while itemClickEnabled is set, which happens when the
 * itemclick event is added.
 */
package com.miui.hybrid.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import org.hapjs.component.Component;
import org.hapjs.component.Container;
import org.hapjs.component.constants.Attributes;
import org.hapjs.runtime.HapEngine;
import org.json.JSONArray;
import org.json.JSONException;

public class PopupMenu extends Component implements org.hapjs.component.f {
    /**
     * The view the current popupMenu was built for, compared by identity to decide whether the
     * popup can be reused.
     */
    protected View anchorView;
    protected miuix.appcompat.widget.PopupMenu popupMenu;
    private boolean itemClickEnabled;
    /**
     * Null when range was not a JSONArray; read afresh on every show.
     */
    private String[] items;

    public PopupMenu(HapEngine engine, Context context, Container parent, int id, org.hapjs.component.c.b viewTree,
            Map data) {
        super(engine, context, parent, id, viewTree, data);
    }

    protected org.hapjs.component.view.b.a createHostView() {
        org.hapjs.component.view.b.a root = new org.hapjs.component.view.b.a(this.c_3);
        root.setComponent(this);
        return root;
    }

    @Override
    protected View c() {
        return createHostView();
    }

    @Override
    public void invokeMethod(String methodName, Map args) {
        super.invokeMethod(methodName, args);
        if ("show".equals(methodName)) {
            // Nothing is shown if args or the target is missing, if there is no root component, or
            // if no component has that id.
            if (args != null && args.get("target") != null) {
                String id = Attributes.getString(args.get("target"));
                org.hapjs.component.Component targetComponent = null;
                if (getRootComponent() != null) {
                    targetComponent = getRootComponent().findComponentById(id);
                }
                if (targetComponent != null) {
                    showMenu(targetComponent.getHostView());
                }
            }
        }
    }

    private void showMenu(View anchor) {
        if (anchor == null) {
            Log.e("PopupMenu", "can not show popupmenu: anchor is null");
            return;
        }
        // Recreate the menu when shown for the first time or at another anchor
        if (popupMenu == null || anchor != anchorView) {
            if (popupMenu != null) {
                // The old popup is dismissed before replacement so it does not stay open next to
                // the new one.
                popupMenu.dismiss();
            }
            anchorView = anchor;
            popupMenu = new miuix.appcompat.widget.PopupMenu(c_3, anchor);
            popupMenu.setOnMenuItemClickListener(new miuix.appcompat.widget.PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // While itemClickEnabled is false the click is left unconsumed and no event
                    // fires; a null title is sent as an empty string.
                    boolean bConsused = false;
                    if (itemClickEnabled) {
                        String title = item.getTitle() != null ? item.getTitle().toString() : "";
                        fireItemClick(title);
                        bConsused = true;
                    }
                    return bConsused;
                }
            });
        }
        // Runs on reuse too, so a range changed since the last show is picked up.
        populateMenu();
        popupMenu.show();
    }

    @Override
    protected boolean a(String event) {
        // itemclick and click are consumed here without reaching the base class; an empty name or
        // a null h returns true.
        if (!TextUtils.isEmpty(event) && h != null) {
            if ("itemclick".equals(event)) {
                itemClickEnabled = true;
                return true;
            } else if ("click".equals(event)) {
                return true;
            }
            return super.a(event);
        }
        return true;
    }

    @Override
    protected boolean b(String event) {
        // Unlike the add path, removal does not check h.
        if (TextUtils.isEmpty(event)) {
            return true;
        }
        if ("itemclick".equals(event)) {
            itemClickEnabled = false;
            return true;
        }
        return super.b(event);
    }

    @Override
    protected boolean a(String key, Object attribute) {
        switch(key) {
            case "target":
                String id = Attributes.getString(attribute);
                notifyTarget(id);
                return true;
            case "range":
                setItems(parseItems(attribute));
                return true;
            default:
                return super.a(key, attribute);
        }
    }

    private void setItems(String[] items) {
        this.items = items;
    }

    /**
     * Example: ["Copy","Paste"] gives a two-element array; an element whose getString throws stays
     * null at its index.
     */
    private String[] parseItems(Object value) {
        if (!(value instanceof JSONArray)) {
            return null;
        }

        JSONArray array = (JSONArray) value;
        String[] items = new String[array.length()];
        for (int i = 0; i < array.length(); i++) {
            try {
                items[i] = array.getString(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return items;
    }

    private void populateMenu() {
        // The menu is always cleared first, so a null or empty range leaves it with no
        // entries.
        Menu menu = popupMenu.getMenu();
        menu.clear();
        if (items != null && items.length > 0) {
            for (String item : items) {
                menu.add(item);
            }
        }
    }

    private void notifyTarget(String id) {
        getRootComponent().p().a(id, this);
    }

    private void fireItemClick(String title) {
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        // The payload holds a single title key.
        f_3.a(getPageId(), e_3, "itemclick", this, map, null);
    }

    @Override
    public void a(View view) {
        showMenu(view);
    }

    @Override
    public void b() {
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
    }
}
