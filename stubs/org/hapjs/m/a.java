// Stand-in for the quick-app framework's caller lookup (absent from this repo): who started an activity and whether it is the home screen.
package org.hapjs.m;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

public class a {
    /** The package that started the activity, or null. */
    public static String a(Activity activity) {
        String caller = activity.getCallingPackage();
        if (caller == null) {
            Uri referrer = activity.getReferrer();
            if (referrer != null && "android-app".equals(referrer.getScheme())) {
                caller = referrer.getHost();
            }
        }
        return caller;
    }

    /** True when pkg is the home screen. */
    public static boolean a(Context context, String pkg) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(home, 0)) {
            if (info.activityInfo != null && info.activityInfo.packageName.equals(pkg)) {
                return true;
            }
        }
        return false;
    }
}
