// Stand-in for the quick-app framework's default display cutout helper (absent from this repo): reads the platform's cutout of the window.
package org.hapjs.render.d;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;

import java.util.List;

public class d implements e {

    @Override
    public boolean a(Context context, Window window) {
        return cutout(window) != null;
    }

    @Override
    public List<Rect> b(Context context, Window window) {
        DisplayCutout cutout = cutout(window);
        return cutout == null ? null : cutout.getBoundingRects();
    }

    @Override
    public int c(Context context, Window window) {
        DisplayCutout cutout = cutout(window);
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    private static DisplayCutout cutout(Window window) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || window == null) {
            return null;
        }
        WindowInsets insets = window.getDecorView().getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}
