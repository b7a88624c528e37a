// Stand-in for the quick-app framework's subpackage records (absent from this repo): which subpackages of an installed version are present.
package org.hapjs.distribution;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.hapjs.model.b;
import org.hapjs.model.o;

public class f {
    /** The subpackages of pkg at versionCode; a whole package install brings them all. */
    public static List<String> b(Context context, String pkg, int versionCode) {
        List<String> result = new ArrayList<>();
        b appInfo = org.hapjs.cache.f.a(context).a(pkg).g();
        if (appInfo != null && appInfo.f() == versionCode) {
            for (o info : appInfo.r()) {
                result.add(info.b());
            }
        }
        return result;
    }
}
