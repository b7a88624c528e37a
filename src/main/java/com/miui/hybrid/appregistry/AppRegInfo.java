/*
 * Plain holder for one package's registration record: its package name plus the id and key pair
 * that the registry fetches from the server and persists.
 */
package com.miui.hybrid.appregistry;

public class AppRegInfo {

    private String appPackage;
    private String appId;
    private String appKey;

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Wraps each field in single quotes; a null field prints as the text null.
     */
    @Override
    public String toString() {
        return "AppRegInfo{" +
                "appPackage='" + appPackage + '\'' +
                ", appId='" + appId + '\'' +
                ", appKey='" + appKey + '\'' +
                '}';
    }
}
