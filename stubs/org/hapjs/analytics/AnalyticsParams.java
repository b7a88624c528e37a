// Stand-in for the quick-app framework's launch source under its plain name (absent from this repo): the same data as org.hapjs.k.c, with named setters.
package org.hapjs.analytics;

import org.json.JSONObject;

public class AnalyticsParams extends org.hapjs.k.c {
    public AnalyticsParams setPackageName(String packageName) {
        a(packageName);
        return this;
    }

    public AnalyticsParams setHostPackage(String hostPackage) {
        a("hostPackage", hostPackage);
        return this;
    }

    public AnalyticsParams setType(String type) {
        c(type);
        return this;
    }

    public AnalyticsParams putExtra(String key, String value) {
        b(key, value);
        return this;
    }

    public JSONObject toJson() {
        return j();
    }
}
