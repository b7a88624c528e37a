// Stand-in for the quick-app framework's web view folders (absent from this repo): the per-app folders a web view keeps its data in.
package org.hapjs.common.utils;

import android.content.Context;

import java.io.File;

public class ak {
    public static File getWebViewDir(Context context, String pkg) {
        return new File(context.getDir("webview", Context.MODE_PRIVATE), pkg);
    }

    public static File getWebViewExtraDir(Context context, String pkg) {
        return new File(context.getDir("webview_extra", Context.MODE_PRIVATE), pkg);
    }
}
