// Stand-in for the quick-app framework's page environment script (absent from this repo): the platform fields of a page's window.Env.
package org.hapjs.bridge;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import org.json.JSONObject;

public class l {
    /** A script that sets window.Env to the platform fields and the app's package. */
    public static String a(Context context, org.hapjs.model.b app) {
        return "window.Env = {" + b(context, app) + " package: " + JSONObject.quote(app.b()) + "};";
    }

    /** The platform fields of window.Env, each followed by a comma. */
    public static String b(Context context, org.hapjs.model.b app) {
        String versionName = "";
        long versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName == null ? "" : info.versionName;
            versionCode = info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            // The host package is always installed; nothing to add then.
        }
        return "platform: 'android', osVersionName: " + JSONObject.quote(Build.VERSION.RELEASE)
                + ", osVersionCode: " + Build.VERSION.SDK_INT
                + ", platformVersionName: " + JSONObject.quote(versionName)
                + ", platformVersionCode: " + versionCode + ",";
    }
}
