// Stand-in for the quick-app framework's app info (absent from this repo): the fields of an app's manifest.json.
package org.hapjs.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class b {
    private String mPackage;
    private String mName;
    private String mVersionName;
    private int mVersionCode;
    private int mMinPlatformVersion;
    private String mIcon;
    private String mDescription;
    private final List<f> mFeatures = new ArrayList<>();
    private final List<String> mPermissions = new ArrayList<>();
    private List<o> mSubpackages = new ArrayList<>();
    private d mConfig;
    private m mRouter;
    private e mDisplay;

    public b() {
    }

    public static b b(JSONObject json) {
        b info = new b();
        info.mPackage = json.optString("package", null);
        info.mName = json.optString("name", null);
        info.mVersionName = json.optString("versionName", null);
        info.mVersionCode = json.optInt("versionCode", 0);
        info.mMinPlatformVersion = json.optInt("minPlatformVersion", 1);
        info.mIcon = json.optString("icon", null);
        info.mDescription = json.optString("description", null);
        JSONArray features = json.optJSONArray("features");
        if (features != null) {
            for (int i = 0; i < features.length(); i++) {
                JSONObject feature = features.optJSONObject(i);
                if (feature != null) {
                    info.mFeatures.add(new f(feature.optString("name")));
                }
            }
        }
        JSONArray permissions = json.optJSONArray("permissions");
        if (permissions != null) {
            for (int i = 0; i < permissions.length(); i++) {
                JSONObject permission = permissions.optJSONObject(i);
                if (permission != null) {
                    info.mPermissions.add(permission.optString("origin"));
                }
            }
        }
        info.mSubpackages = o.a(info.mPackage, json.optJSONArray("subpackages"));
        info.mConfig = new d(json.optJSONObject("config"));
        JSONObject router = json.optJSONObject("router");
        info.mRouter = router == null ? null : new m(router);
        JSONObject display = json.optJSONObject("display");
        info.mDisplay = display == null ? null : new e(display);
        return info;
    }

    /** The package name. */
    public String b() {
        return mPackage;
    }

    /** The display name. */
    public String c() {
        return mName;
    }

    /** The app name. */
    public String d() {
        return mName;
    }

    public String e() {
        return mVersionName;
    }

    public int f() {
        return mVersionCode;
    }

    public int g() {
        return mMinPlatformVersion;
    }

    /** The icon path inside the package. */
    public String h() {
        return mIcon;
    }

    public List<f> n() {
        return mFeatures;
    }

    public d o() {
        return mConfig;
    }

    public m p() {
        return mRouter;
    }

    public e q() {
        return mDisplay;
    }

    /** True when the manifest declares the feature. */
    public boolean a(String feature) {
        for (f item : mFeatures) {
            if (item.a().equals(feature)) {
                return true;
            }
        }
        return false;
    }

    public List<o> r() {
        return mSubpackages;
    }

    /** The origins of the manifest's permissions. */
    public List<String> s() {
        return mPermissions;
    }

    public String t() {
        return mDescription;
    }
}
