// Stand-in for the quick-app framework's system operations provider (absent from this repo): the "sysop" provider's menu, shortcut and status bar defaults.
package org.hapjs.l;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hapjs.model.h;
import org.hapjs.render.RootView;

public class b implements c {
    /** True when the menu bar is shown. */
    public boolean b() {
        return true;
    }

    /** True when the source may show ads. */
    public boolean a(Context context, org.hapjs.k.c source) {
        return false;
    }

    public boolean c() {
        return false;
    }

    /** True when the profiler is on. */
    public boolean d() {
        return false;
    }

    /** The menu items. */
    public List<h> a(Context context) {
        return new ArrayList<>();
    }

    /** Handles a menu item; false when it is unknown. */
    public boolean a(Context context, int index, String title, org.hapjs.model.b app, RootView rootView,
            Map<String, String> sessionData) {
        return false;
    }

    /** Shows a menu of its own; false when it shows none. */
    public boolean a(Context context, org.hapjs.model.b app, Map<String, Object> sessionData) {
        return false;
    }

    /** The share settings. */
    public Map<String, String> b(Context context) {
        return new HashMap<>();
    }

    /** True when the app's shortcut exists. */
    public boolean a(Context context, String pkg, String path) {
        return f(context, pkg, path);
    }

    /** Dark or light status bar text. */
    public void a(Window window, boolean dark) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** True when the app's notifications are on. */
    public boolean a(Context context, String pkg) {
        return true;
    }

    /** Called when an app starts. */
    public void a(Context context, org.hapjs.model.b app) {
    }

    @Override
    public boolean b(Context context, String pkg) {
        return true;
    }

    /** The launcher's favorites table, or null. */
    protected Uri a() {
        return null;
    }

    /** Updates a shortcut's title and icon; false when nothing changed. */
    protected boolean a(Context context, String pkg, String id, String title, Bitmap icon) {
        return false;
    }

    /** Removes a legacy shortcut; false when none was removed. */
    protected boolean b(Context context, String pkg, String path) {
        return false;
    }

    /** Removes a pinned shortcut; false when none was removed. */
    protected boolean c(Context context, String pkg, String path) {
        if (!f(context, pkg, path)) {
            return false;
        }
        org.hapjs.m.f.b(context, pkg);
        return true;
    }

    /** True when the app has a pinned shortcut. */
    public boolean f(Context context, String pkg, String path) {
        return org.hapjs.m.f.d(context, pkg);
    }
}
