// Stand-in for the quick-app framework's features resource table (absent from this repo): the names the code uses, pinned to the ids of the app's resource tables.
package org.hapjs.features;

public final class a_2 {
    public static final class i {
        public static final int features_dlg_shortcut_message =
                com.miui.hybrid.resources2.ResourceIds.StringRes.features_dlg_shortcut_message;
    }
}
