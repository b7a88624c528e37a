// Stand-in for the quick-app framework's share and shortcut menu actions (absent from this repo): shares the app by the system chooser, pins its shortcut.
package org.hapjs.common.utils;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

import org.hapjs.render.RootView;

public class q {
    /** Shares the running app's title and description. */
    public static void a(Map<String, String> shareParams, Map<String, String> sessionData, RootView rootView) {
        Context context = rootView.getContext();
        String pkg = rootView.getPackage();
        org.hapjs.model.b appInfo = pkg == null ? null : org.hapjs.cache.f.a(context).a(pkg).g();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, appInfo == null ? pkg : appInfo.c());
        send.putExtra(Intent.EXTRA_TEXT, "hap://app/" + pkg);
        Intent chooser = Intent.createChooser(send, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /** Pins the running app's shortcut. */
    public static void a(RootView rootView) {
        String pkg = rootView.getPackage();
        if (pkg != null) {
            org.hapjs.m.f.a(rootView.getContext(), pkg, new org.hapjs.k.c().a(pkg).c("menu"));
        }
    }
}
