// Stand-in for the quick-app framework's launch flag check (absent from this repo): a flag is allowed only to the platform's own signature.
package org.hapjs.b;

import android.content.Context;
import android.os.Binder;

public class a {
    public static boolean a(Context context, int launchFlag) {
        return org.hapjs.runtime.m.a(context, Binder.getCallingUid());
    }
}
