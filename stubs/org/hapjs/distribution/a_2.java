// Stand-in for the quick-app framework's package download info (absent from this repo): package, version, download url and subpackages.
package org.hapjs.distribution;

import java.util.ArrayList;
import java.util.List;

import org.hapjs.model.o;

public class a_2 {
    private final String mPackage;
    private final int mVersionCode;
    private final String mUrl;
    private final List<o> mSubpackages;
    private final List<o> mUninstalledSubpackages;
    private final long mSize;

    public a_2(String pkg, int versionCode) {
        this(pkg, versionCode, null, null, null, 0);
    }

    public a_2(String pkg, int versionCode, String url, List<o> subpackages, List<o> uninstalledSubpackages, long size) {
        mPackage = pkg;
        mVersionCode = versionCode;
        mUrl = url;
        mSubpackages = subpackages != null ? subpackages : new ArrayList<o>();
        mUninstalledSubpackages = uninstalledSubpackages != null ? uninstalledSubpackages : new ArrayList<o>();
        mSize = size;
    }

    public String a() {
        return mPackage;
    }

    public int b() {
        return mVersionCode;
    }

    /** The download url of the whole package (null or empty subpackage) or of one subpackage. */
    public String a(String subpackage) {
        if (subpackage == null || subpackage.isEmpty()) {
            return mUrl;
        }
        for (o info : mSubpackages) {
            if (subpackage.equals(info.b())) {
                return mUrl == null ? null : mUrl + (mUrl.contains("?") ? "&" : "?") + "subpackage=" + subpackage;
            }
        }
        return null;
    }

    public List<o> c() {
        return mSubpackages;
    }

    public List<o> d() {
        return mUninstalledSubpackages;
    }

    public long e() {
        return mSize;
    }
}
