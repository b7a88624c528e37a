// Stand-in for the quick-app framework's resource uri builder (absent from this repo): the uri of a file inside an installed app.
package org.hapjs.runtime.a;

import android.net.Uri;

import java.io.File;

import org.hapjs.runtime.Runtime;

public class a {
    public static Uri a(String hostPackage, String pkg, String path) {
        if (path == null) {
            return null;
        }
        String relative = path.startsWith("/") ? path.substring(1) : path;
        return Uri.fromFile(new File(org.hapjs.cache.a_2.b(Runtime.m().o(), pkg), relative));
    }
}
