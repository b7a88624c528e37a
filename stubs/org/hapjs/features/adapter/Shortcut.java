// Stand-in for the quick-app framework's shortcut feature (absent from this repo): asks the user, then puts the app's shortcut on the launcher, through the hooks a vendor overrides.
package org.hapjs.features.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import java.io.InputStream;

import org.hapjs.bridge.FeatureExtension;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.hapjs.common.utils.y;

public class Shortcut extends FeatureExtension {
    @Override
    protected ag a(af request) throws Exception {
        Activity activity = request.g().a();
        String pkg = request.e().b();
        switch (request.a()) {
            case "hasInstalled":
                request.d().a(new ag(y.a(activity, pkg)));
                return null;
            case "install":
            case "installSilence":
                install(request, activity, pkg, "installSilence".equals(request.a()));
                return null;
            default:
                return ag.e;
        }
    }

    /** Installs at once when silent, else after the user agrees; refused when the user forbade it. */
    private void install(af request, Activity activity, String pkg, boolean silent) {
        String appName = request.e().f();
        Uri iconUri = request.e().g();
        if (TextUtils.isEmpty(appName) || iconUri == null) {
            request.d().a(new ag(200, "app name or app iconUri is null"));
        } else if (silent || y.a(activity, pkg)) {
            a(request, (Context) activity, pkg, appName, iconUri);
        } else if (b(activity, pkg)) {
            request.d().a(new ag(201, "User forbidden"));
        } else {
            activity.runOnUiThread(() -> a(request, activity, pkg, appName, iconUri));
        }
    }

    /** Loads the icon and asks the user. */
    protected void a(af request, Activity activity, String pkg, String appName, Uri iconUri) {
        Drawable icon = null;
        try (InputStream in = activity.getContentResolver().openInputStream(iconUri)) {
            icon = Drawable.createFromStream(in, null);
        } catch (Exception ex) {
            icon = Drawable.createFromPath(iconUri.getPath());
        }
        a(request, activity, pkg, appName, appName, iconUri, icon);
    }

    /** Shows the dialog that asks the user. */
    protected void a(af request, Activity activity, String pkg, String appName, String shortCutName,
            Uri bitmapUri, Drawable drawable) {
        a(request, (Context) activity, pkg, shortCutName, appName, bitmapUri, drawable).show();
    }

    /** The dialog that asks the user. */
    protected Dialog a(af request, Context context, String pkg, String shortCutName, String label,
            Uri iconUri, Drawable iconDrawable) {
        return new AlertDialog.Builder(context)
                .setIcon(iconDrawable)
                .setTitle(shortCutName)
                .setMessage(label)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        a(request, context, pkg, shortCutName, iconUri))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> a(request, false))
                .setOnCancelListener(dialog -> a(request, false))
                .create();
    }

    /** Puts the shortcut on the launcher and answers. */
    protected void a(af request, Context context, String pkg, String name, Uri iconUri) {
        y.a(context, pkg, name, iconUri);
        request.d().a(ag.a);
    }

    /** The user refused; forbid is whether they asked not to be asked again. */
    protected void a(af request, boolean forbid) {
        request.d().a(new ag(201, forbid ? "User forbidden" : "User refused"));
    }

    /** Whether the user asked never to be asked for this app. */
    protected boolean b(Activity activity, String pkg) {
        return org.hapjs.m.d.a(pkg) > 0;
    }
}
