// Stand-in for the quick-app framework's resource manager (absent from this repo): resolves file names of an app to uris, from its cache folder or a given folder.
package org.hapjs.runtime.a;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class e {
    private final File mRoot;

    private e(File root) {
        mRoot = root;
    }

    /** pkgOrPath is a package name, or an absolute folder. */
    public static e a(Context context, String pkgOrPath) {
        File path = new File(pkgOrPath);
        return new e(path.isAbsolute() ? path : org.hapjs.cache.a_2.b(context, pkgOrPath));
    }

    /** The uri of a file, or null when it does not exist. */
    public Uri a(String name) {
        String relative = name.startsWith("/") ? name.substring(1) : name;
        File file = new File(mRoot, relative);
        return file.exists() ? Uri.fromFile(file) : null;
    }
}
