/*
 * Adjusts the hapjs Shortcut feature. For game-engine apps, installSilence chooses its outcome
 * from checks on the package instead of the base flow. Outcomes are sent through
 * request.d().a(...), so a(af) returns null on that path. The confirmation dialog is built as a
 * ShortcutDialog. ShortcutStrategy suppression is turned on after the base seven-argument a
 * finishes.
 */
package com.miui.hybrid.features.miui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.miui.hybrid.EngineTypes;
import com.miui.hybrid.ShortcutDialog;
import com.miui.hybrid.statistics.AppStatsReporter;
import com.miui.hybrid.statistics.StatsConfig;
import com.miui.hybrid.utils.ShortcutStrategy;

import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.hapjs.common.utils.y;

public class Shortcut extends org.hapjs.features.adapter.Shortcut {
    @Override
    protected ag a(af request) throws Exception {
        // For game-engine apps, "installSilence" runs the flow below instead of the base handling.
        if ("installSilence".equals(request.a())
                && EngineTypes.isGameEngine(request.f().getMode())) {
            installSilently(request);
            return null;
        }
        return super.a(request);
    }

    /**
     * Needs a non-empty app name and an icon URI, otherwise it sends code 200. After that the
     * first true branch wins. y.a(activity, pkg) leads to the four-argument y.a and code 0, and
     * b(activity, pkg) leads to code 201. A live activity runs the inherited five-argument a on
     * the UI thread. A destroyed or finishing activity gets ag.c.
     */
    private void installSilently(af request) {
        Activity activity = request.g().a();
        String appName = request.e().f();
        String pkg = request.e().b();
        Uri iconUri = request.e().g();

        if (!TextUtils.isEmpty(appName) && iconUri != null) {
            if (y.a(activity, pkg)) {
                y.a(activity, pkg, appName, iconUri);
                ag response = new ag(0, "Update success");
                request.d().a(response);

            } else if (b(activity, pkg)) {
                ag response = new ag(201, "User forbidden");
                request.d().a(response);

            } else if (!activity.isDestroyed() && !activity.isFinishing()) {
                activity.runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                a(request, activity, pkg, appName, iconUri);
                            }
                        });
            } else {
                request.d().a(ag.c);
            }
        } else {
            ag response = new ag(200, "app name or app iconUri is null");
            request.d().a(response);
        }
    }

    @Override
    protected void a(
            final af request,
            Activity mActivity,
            String pkg,
            String appName,
            String shortCutName,
            final Uri bitmapUri,
            Drawable drawable) {
        // setSuppressed(true) runs only after the base call returns. If that call throws,
        // suppression stays unchanged.
        super.a(request, mActivity, pkg, appName, shortCutName, bitmapUri, drawable);
        ShortcutStrategy.setSuppressed(true);
    }

    @Override
    protected Dialog a(
            final af request,
            final Context context,
            final String pkg,
            final String shortCutName,
            String label,
            final Uri iconUri,
            final Drawable iconDrawable) {
        // The title is the formatted shortcut message. The label is shown as a separate message
        // only when it differs from that title, so identical text isn't shown twice.
        final ShortcutDialog dialog = new ShortcutDialog(context);
        String message = context.getString(ResourceIds.StringIds.features_dlg_shortcut_message, shortCutName);
        dialog.setTitle(message);
        if (!TextUtils.equals(message, label)) {
            dialog.setMessageVisible(true);
            dialog.setMessage(label);
        }
        dialog.setIconDrawable(iconDrawable);
        dialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                context.getString(ResourceIds.StringIds.dlg_shortcut_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        a(request, context, pkg, shortCutName, iconUri);
                    }
                });
        dialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                context.getString(ResourceIds.StringIds.dlg_shortcut_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The cancel button passes the checkbox state to a and, when checked, also
                        // records the current time for pkg through org.hapjs.m.d.b. Dismissing via
                        // onCancel below reports the state but records no time.
                        boolean isChecked = dialog.isChecked();
                        a(request, isChecked);
                        if (isChecked) {
                            org.hapjs.m.d.b(pkg, System.currentTimeMillis());
                        }
                    }
                });

        dialog.setOnCancelListener(
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        boolean isChecked = dialog.isChecked();
                        a(request, isChecked);
                    }
                });

        // Runs each time the dialog is built, before it is shown. It reports only for packages
        // that StatsConfig.isTestPackage accepts.
        reportShortcutStat(context, pkg);
        return dialog;
    }

    private void reportShortcutStat(Context context, String pkg) {
        if (StatsConfig.isTestPackage(context, pkg)) {
            AppStatsReporter.reportShortcutDialogShow(context, pkg, "5");
        }
    }
}
