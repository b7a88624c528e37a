/*
 * Immutable description of a stored app package, assembled through the nested Builder by
 * AppPackageManager from table rows or from the app cache. The Builder requires only the package
 * name. Every other field stays 0 or null unless its setter is called, and build copies all fields
 * into a new entry. Later changes to the Builder do not reach entries already built.
 */
package com.miui.hybrid.appinfo;

import android.text.TextUtils;

public class PackageEntry {
    private String mPackageName;
    /**
     * Set by AppPackageManager.parseCursor from the history table; it is 0 for entries built from
     * the app cache.
     */
    private long mLastAccessTS;
    private int mVersionCode;
    private String mVersionName;
    private String mAppName;
    private String mIconPath;
    private long mServerSettingLastModify;
    /**
     * Null for entries built from the app cache, which the history visibility check treats as no
     * restriction.
     */
    private ServerSettings mServerSetting;
    private long mCardLastAccessTS;
    private String mType;

    private PackageEntry(Builder builder) {
        mPackageName = builder.mPackageName;
        mLastAccessTS = builder.mLastAccessTS;
        mVersionCode = builder.mVersionCode;
        mVersionName = builder.mVersionName;
        mAppName = builder.mAppName;
        mIconPath = builder.mIconPath;
        mServerSettingLastModify = builder.mServerSettingLastModify;
        mServerSetting = builder.mServerSetting;
        mCardLastAccessTS = builder.mCardLastAccessTS;
        mType = builder.mType;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public long getLastAccessTs() {
        return mLastAccessTS;
    }

    public int getVersionCode() {
        return mVersionCode;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public String getAppName() {
        return mAppName;
    }

    public String getIconPath() {
        return mIconPath;
    }

    public long getServerSettingLastModify() {
        return mServerSettingLastModify;
    }

    public ServerSettings getServerSetting() {
        return mServerSetting;
    }

    public long getCardLastAccessTs() {
        return mCardLastAccessTS;
    }

    /**
     * Falls back to "app" when no type is stored. As a result, type filters treat rows left
     * unfilled by the upgrade backfill as apps.
     */
    public String getType() {
        return !TextUtils.isEmpty(mType) ? mType : "app";
    }

    @Override
    public String toString() {
        // Prints the raw stored type, not the "app" fallback that getType returns.
        return "AppPackageItem{" + "mPackageName='" + mPackageName + '\''
                + ", mLastAccessTS=" + mLastAccessTS
                + ", mVersionCode=" + mVersionCode
                + ", mVersionName='" + mVersionName + '\''
                + ", mAppName='" + mAppName + '\''
                + ", mIconPath='" + mIconPath + '\''
                + ", mServerSettingLastModify=" + mServerSettingLastModify
                + ", mServerSetting=" + mServerSetting
                + ", mCardLastAccessTS=" + mCardLastAccessTS
                + ", mType=" + mType
                + '}';
    }

    public static class Builder {
        private String mPackageName;
        private long mLastAccessTS;
        private int mVersionCode;
        private String mVersionName;
        private String mAppName;
        private String mIconPath;
        private long mServerSettingLastModify;
        private ServerSettings mServerSetting;
        private long mCardLastAccessTS;
        private String mType;

        /**
         * Package name is the only required value, and each setter returns this so calls can be
         * chained.
         */
        public Builder(String packageName) {
            mPackageName = packageName;
        }

        public Builder setLastAccessTs(long ts) {
            mLastAccessTS = ts;
            return this;
        }

        public Builder setVersionCode(int versionCode) {
            mVersionCode = versionCode;
            return this;
        }

        public Builder setVersionName(String versionName) {
            mVersionName = versionName;
            return this;
        }

        public Builder setAppName(String appName) {
            mAppName = appName;
            return this;
        }

        public Builder setIconPath(String iconPath) {
            mIconPath = iconPath;
            return this;
        }

        public Builder setServerSettingLastModify(long serverSettingLastModify) {
            mServerSettingLastModify = serverSettingLastModify;
            return this;
        }

        public Builder setServerSetting(ServerSettings serverSetting) {
            mServerSetting = serverSetting;
            return this;
        }

        public Builder setCardLastAccessTs(long ts) {
            mCardLastAccessTS = ts;
            return this;
        }

        public Builder setType(String type) {
            mType = type;
            return this;
        }

        /**
         * Each call creates a new entry from the current field values, so one Builder can produce
         * several entries.
         */
        public PackageEntry build() {
            return new PackageEntry(this);
        }
    }
}
