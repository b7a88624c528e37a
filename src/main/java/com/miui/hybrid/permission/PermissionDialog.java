/*
 * Builds the permission prompt as the override of a from org.hapjs.h.b. The dialog is
 * non-cancelable, shows the message in a custom layout, has accept and reject buttons, and adds a
 * remind checkbox only when showRemind is set.
 */
package com.miui.hybrid.permission;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.miui.hybrid.resources2.ResourceIds;

import miui.app.AlertDialog;

import org.hapjs.common.utils.af;

public class PermissionDialog extends org.hapjs.h.b {
    public PermissionDialog(Context context, boolean showRemind) {
        super(context, showRemind);
    }

    @Override
    public Dialog a(Activity activity,
                    String message,
                    DialogInterface.OnClickListener listener,
                    boolean showRemind) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, af.a());
        // The layout is inflated without a parent and then handed to the builder as the dialog's
        // content view.
        View view = activity.getLayoutInflater().inflate(ResourceIds.LayoutRes.miui_permission_dialog, null);
        builder.setView(view);

        TextView text = view.findViewById(ResourceIds.Id.perm_message);
        text.setText(message);
        // Both buttons share one listener, so it must tell accept from reject by its which
        // argument, DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
        builder.setPositiveButton(activity.getString(org.hapjs.i.a.h.dlg_permission_accept), listener);
        builder.setNegativeButton(activity.getString(org.hapjs.i.a.h.dlg_permission_reject), listener);
        if (showRemind) {
            builder.setCheckBox(false, activity.getString(org.hapjs.i.a.h.dlg_permission_remind));
        }
        // With cancel turned off, a back press does not dismiss the dialog, leaving the two
        // buttons as the way to answer.
        builder.setCancelable(false);

        return builder.create();
    }
}
