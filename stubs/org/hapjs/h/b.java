// Stand-in for the quick-app framework's permission prompt (absent from this repo): the "permission" provider keeps each app's permission states and builds the dialog that asks for one.
package org.hapjs.h;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class b implements org.hapjs.bridge.c.f {
    private final Context mContext;
    private final boolean mShowRemind;

    public b(Context context, boolean showRemind) {
        mContext = context;
        mShowRemind = showRemind;
    }

    /** True when the dialog offers "do not ask again". */
    public boolean a() {
        return mShowRemind;
    }

    /** 0 when granted, else 1: ask the user. */
    @Override
    public int[] a(String pkg, String[] permissions) {
        int[] states = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            states[i] = org.hapjs.h.a.a(mContext, pkg, permissions[i]) ? 0 : 1;
        }
        return states;
    }

    @Override
    public void b(String pkg, String[] permissions) {
        org.hapjs.h.a.b(mContext, pkg, permissions);
    }

    public Dialog a(Activity activity, String message, DialogInterface.OnClickListener listener, boolean showRemind) {
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .setCancelable(false)
                .create();
    }
}
