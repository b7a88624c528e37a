/*
 * Holds one row of the recent-apps list built by AccessRecordDao.getRecentApps, with the launch
 * source kept as the params object parsed from the history row.
 */
package com.miui.hybrid.appinfo;

public class AppRecentEntry {
    public String packageName;
    public String name;
    public String iconPath;
    public String type;
    public String url;
    public org.hapjs.k.c source;

    public AppRecentEntry(String packageName, String name, String iconPath, String type,
                          String url, org.hapjs.k.c source) {
        this.packageName = packageName;
        this.name = name;
        this.iconPath = iconPath;
        this.type = type;
        this.url = url;
        this.source = source;
    }

    /**
     * Returns an empty string when there is no source, otherwise the source's j() string.
     */
    public String getSourceText() {
        if (source == null) {
            return "";
        } else {
            return source.j().toString();
        }
    }
}
