// Stand-in for the quick-app framework's resource table (absent from this repo): the framework names the code uses, pinned to the ids of the app's resource tables.
package org.hapjs.i;

import com.miui.hybrid.resources2.ResourceIds;

public final class a {
    public static final class d {
        public static final int ic_no_network = ResourceIds.Drawable2.ic_no_network;
        public static final int ic_load_fail = ResourceIds.Drawable2.ic_load_fail;
    }

    public static final class e {
        public static final int app_name = ResourceIds.Id.app_name;
        public static final int app_logo = ResourceIds.Id.app_logo;
        public static final int back_btn = ResourceIds.Id.back_btn;
        public static final int refresh_btn = ResourceIds.Id.refresh_btn;
        public static final int error_message = ResourceIds.Id.error_message;
        public static final int loading_err_back = ResourceIds.Id.loading_err_back;
    }

    public static final class g {
        public static final int splash = ResourceIds.LayoutRes.splash;
        public static final int loading_nonretriable_fail = ResourceIds.LayoutRes.loading_nonretriable_fail;
    }

    public static final class h {
        public static final int dlg_shortcut_ok = ResourceIds.StringRes.dlg_shortcut_ok;
        public static final int dlg_shortcut_cancel = ResourceIds.StringRes.dlg_shortcut_cancel;
        public static final int dlg_permission_accept = ResourceIds.StringRes.dlg_permission_accept;
        public static final int dlg_permission_reject = ResourceIds.StringRes.dlg_permission_reject;
        public static final int dlg_permission_remind = ResourceIds.StringRes.dlg_permission_remind;
        public static final int loading_fail_message_no_network = ResourceIds.StringRes.loading_fail_message_no_network;
        public static final int loading_fail_message_install_error = ResourceIds.StringRes.loading_fail_message_install_error;
    }
}
