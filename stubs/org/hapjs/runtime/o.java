// Stand-in for the quick-app framework's runtime resource table (absent from this repo).
package org.hapjs.runtime;

import com.miui.hybrid.resources2.ResourceIds;

public final class o {
    public static final class e {
        public static final int hybrid_view = ResourceIds.Id.hybrid_view;
    }

    public static final class g {
        public static final int resident_notification_desc = ResourceIds.StringRes.resident_notification_desc;
        public static final int menubar_dlg_menu = ResourceIds.StringRes.menubar_dlg_menu;
    }
}
