// Stand-in for the quick-app framework's caller check (absent from this repo): a caller must share the uid or the signature.
package org.hapjs.runtime;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public class m {
    public static boolean a(Context context, int callingUid) {
        return callingUid == Process.myUid()
                || context.getPackageManager().checkSignatures(Process.myUid(), callingUid)
                        == PackageManager.SIGNATURE_MATCH;
    }
}
