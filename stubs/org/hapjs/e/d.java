// Stand-in for the quick-app framework's package script source (absent from this repo): a file inside an installed app.
package org.hapjs.e;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class d implements e {
    private final Context mContext;
    private final String mPackage;
    private final String mPath;

    public d(Context context, String pkg, String path) {
        mContext = context;
        mPackage = pkg;
        mPath = path;
    }

    @Override
    public InputStream a() throws IOException {
        String relative = mPath.startsWith("/") ? mPath.substring(1) : mPath;
        File root = org.hapjs.cache.a_2.b(mContext, mPackage);
        File file = new File(root, relative);
        if (!file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
            throw new IOException("outside the package: " + mPath);
        }
        return new FileInputStream(file);
    }
}
