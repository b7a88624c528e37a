// Stand-in for the quick-app framework's app folder provider (absent from this repo): the "ApplicationProvider" provider gives each app its cache, files, external, database and preference folders.
package org.hapjs.bridge;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class i {
    public File a(Context context, String pkg) {
        return a(new File(new File(context.getCacheDir(), "app"), pkg));
    }

    public File b(Context context, String pkg) {
        return a(new File(context.getDir("files", Context.MODE_PRIVATE), pkg));
    }

    public File c(Context context, String pkg) {
        File root = context.getExternalFilesDir(null);
        return root == null ? null : a(new File(new File(root, "app"), pkg));
    }

    public File d(Context context, String pkg) {
        return a(new File(context.getDir("databases", Context.MODE_PRIVATE), pkg));
    }

    public File e(Context context, String pkg) {
        return a(new File(context.getDir("prefs", Context.MODE_PRIVATE), pkg));
    }

    /** Every folder that holds data of pkg. */
    public List<File> f(Context context, String pkg) {
        List<File> dirs = new ArrayList<>();
        dirs.add(a(context, pkg));
        dirs.add(b(context, pkg));
        dirs.add(c(context, pkg));
        dirs.add(d(context, pkg));
        dirs.add(e(context, pkg));
        return dirs;
    }

    /** Makes the folder; null when it cannot be made. */
    protected File a(File dir) {
        if (dir != null && (dir.isDirectory() || dir.mkdirs())) {
            return dir;
        }
        return null;
    }
}
