// Stand-in for the quick-app framework's caller check (absent from this repo): a caller must share the uid or the signature.
package org.hapjs.runtime;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public class m {
    public static boolean a(Context context, int callingUid) {
        if (callingUid == Process.myUid()) {
            return true;
        }
        PackageManager pm = context.getPackageManager();
        String[] callers = pm.getPackagesForUid(callingUid);
        if (callers != null) {
            for (String caller : callers) {
                if (pm.checkSignatures(context.getPackageName(), caller) == PackageManager.SIGNATURE_MATCH) {
                    return true;
                }
            }
        }
        return false;
    }
}
