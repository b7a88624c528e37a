// Stand-in for the quick-app framework's page request (absent from this repo): the package, path, query parameters and launch flags of one page to open.
package org.hapjs.bridge;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class x {
    /** A request for an app's page, built from a package and a path with its query. */
    public static class b extends x {
        public b(String pkg, String path) {
            super(pkg, path);
        }
    }

    private final String mPackage;
    private final String mPath;
    private final Map<String, String> mParams = new HashMap<>();
    private final Map<String, Object> mMeta = new HashMap<>();
    private final List<String> mLaunchFlags = new ArrayList<>();

    public x(String pkg, String path) {
        mPackage = pkg;
        String pagePath = TextUtils.isEmpty(path) ? "/" : path;
        Uri uri = Uri.parse(pagePath);
        mPath = uri.getPath() == null ? "/" : uri.getPath();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                mParams.put(name, uri.getQueryParameter(name));
            }
        }
        String flags = mParams.get("___PARAM_LAUNCH_FLAG___");
        if (!TextUtils.isEmpty(flags)) {
            for (String flag : flags.split("\\|")) {
                mLaunchFlags.add(flag);
            }
        }
    }

    public String c() {
        return mPackage;
    }

    /** The query parameters of the page. */
    public Map<String, String> d() {
        return mParams;
    }

    public String e() {
        return mPath;
    }

    /** The launch flags, for example "clearTask". */
    public List<String> i() {
        return mLaunchFlags;
    }

    /** Extra data about the request, empty at first. */
    public Map<String, ?> j() {
        return mMeta;
    }
}
