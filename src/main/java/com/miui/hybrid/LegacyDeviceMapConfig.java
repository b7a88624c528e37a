/*
 * Reports itself usable only while its enabled flag is true and the device runs Android KitKat or
 * older; both factory methods return null and the string method ignores its input.
 */
package com.miui.hybrid;

import android.os.Build;

import org.hapjs.bridge.w;
import org.hapjs.widgets.map.b;
import org.hapjs.widgets.map.c;

public class LegacyDeviceMapConfig implements b {
    private boolean enabled = true;

    @Override
    public boolean a() {
        return enabled && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT);
    }

    @Override
    public c a(w hybridManager) {
        return null;
    }

    @Override
    public void a(String s) {

    }

    @Override
    public c a(w hybridManager, org.hapjs.component.c.b hybridView) {
        return null;
    }
}
