/*
 * Holds one app's metadata record, filled once through the nested Builder and read through getters
 * only, with no setters on the item itself. The Builder takes the package name in its constructor,
 * lets every other field be set by chained setters in any order, and build() hands the Builder to
 * the private constructor, which copies each value across. Fields never set keep Java defaults: 0,
 * false or null. AppMetaManager creates these items from server replies and from cached database
 * rows, and writes them back to the table keyed by package name.
 */
package com.miui.hybrid.appinfo;

import java.util.List;

public class AppMetaItem {
    /**
     * The only value the Builder constructor requires; AppMetaManager uses it as the selection
     * argument for every cache read, update and delete, and saveAppMetaToCache silently skips an
     * item whose name is null or empty.
     */
    private String packageName;  // unique index，主键
    /**
     * Wall-clock milliseconds when the record was fetched or converted; AppMetaManager.isExpired
     * compares System.currentTimeMillis() minus this value against cacheExpiredDuration.
     */
    private long lastUpdateTs;
    /**
     * Zero, which is also the default when setAppId is never called, makes
     * AppMetaManager.isExpired report the record as expired whatever its timestamps say.
     */
    private long appId;
    private String appName;
    /**
     * Compared with a caller's requested version code to decide on a cache hit, and with a freshly
     * fetched code to decide whether the server record may replace the cached one.
     */
    private int appVersionCode;
    private String appVersionName;
    private String iconUrl;             // 地址
    private String description;
    private String downloadUrl;
    private long size;
    private int minPlatformVersionCode;
    private int state;
    private int sdkVersionCode;
    /**
     * Measured in milliseconds; for example 259200000 is three days, so a record fetched at time T
     * stays fresh until the clock passes T + 259200000.
     */
    private long cacheExpiredDuration;  //缓存失效的时间长度
    /**
     * Stays 0 unless a non-empty server setting text was present, because AppMetaManager sets this
     * and serverSetting together or not at all.
     */
    private long serverSettingLastModify; //服务器配置最后修改时间
    private ServerSettings serverSetting; // 服务器配置
    /**
     * The Builder passes the list reference through and the getter returns that same reference, so
     * a caller that changes the returned list changes this item as well.
     */
    private List<org.hapjs.model.o> subpackageInfos;
    private int type;
    private int publisher;
    private String h5Url;
    private int incomeModel;
    private String gameId;
    private int screenDirection;//屏幕方向
    private String playModel;

    /**
     * Written to the table as 1 or 0 and read back as true for any non-zero value; an unset
     * Builder leaves it false.
     */
    private boolean shouldCacheRpk;
    
    public long getAppId() {
        return appId;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getLastUpdateTs() {
        return lastUpdateTs;
    }

    public String getAppName() {
        return appName;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public int getSdkVersionCode() {
        return sdkVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getState() {
        return state;
    }

    public long getSize() {
        return size;
    }

    public int getMinPlatformVersionCode() {
        return minPlatformVersionCode;
    }

    public long getCacheExpiredDuration() {
        return cacheExpiredDuration;
    }

    public long getServerSettingLastModify() {
        return serverSettingLastModify;
    }

    public ServerSettings getServerSetting() {
        return serverSetting;
    }

    public List<org.hapjs.model.o> getSubpackageInfos() {
        return subpackageInfos;
    }

    public int getType() {
        return type;
    }

    public int getPublisher() {
        return publisher;
    }

    public String getH5Url() {
        return h5Url;
    }

    public int getScreenDirection() {
        return screenDirection;
    }

    public String getPlayModel() {
        return playModel;
    }

    public int getIncomeModel() {
        return incomeModel;
    }

    public boolean shouldCacheRpk() {
        return shouldCacheRpk;
    }

    public String getGameId() {
        return gameId;
    }

    /**
     * Copies each Builder field exactly once, so later setter calls on the same Builder do not
     * reach an item already built, except through the shared serverSetting object and subpackage
     * list.
     */
    private AppMetaItem(Builder builder) {
        this.appId = builder.appId;
        this.packageName = builder.packageName;
        this.lastUpdateTs = builder.lastUpdateTs;
        this.appName = builder.appName;
        this.appVersionCode = builder.appVersionCode;
        this.sdkVersionCode = builder.sdkVersionCode;
        this.appVersionName = builder.appVersionName;
        this.iconUrl = builder.iconUrl;
        this.description = builder.description;
        this.downloadUrl = builder.downloadUrl;
        this.size = builder.size;
        this.minPlatformVersionCode = builder.minPlatformVersionCode;
        this.state = builder.state;
        this.cacheExpiredDuration = builder.cacheExpiredDuration;
        this.serverSettingLastModify = builder.serverSettingLastModify;
        this.serverSetting = builder.serverSetting;
        this.subpackageInfos = builder.subpackageInfos;
        this.type = builder.type;
        this.publisher = builder.publisher;
        this.h5Url = builder.h5Url;
        this.screenDirection = builder.screenDirection;
        this.playModel = builder.playModel;
        this.incomeModel = builder.incomeModel;
        this.shouldCacheRpk = builder.shouldCacheRpk;
        this.gameId = builder.gameId;

    }

    /**
     * Collects values for one item; each setter returns this so calls can be chained, and nothing
     * is validated before build().
     */
    public static class Builder {
        private long appId;
        private String packageName;
        private long lastUpdateTs;
        private String appName;
        private int appVersionCode;
        private int sdkVersionCode;
        private String appVersionName;
        private String iconUrl;
        private String description;
        private String downloadUrl;
        private long size;
        private int minPlatformVersionCode;
        private int state;
        private long cacheExpiredDuration;
        private long serverSettingLastModify;
        private ServerSettings serverSetting;
        private List<org.hapjs.model.o> subpackageInfos;
        private int type;
        private int publisher;
        private String h5Url;
        private String gameId;

        private int screenDirection;//屏幕方向
        private String playModel;
        private int incomeModel;

        private boolean shouldCacheRpk;

        /**
         * The package name is not checked here; a null or empty name still builds an item, which
         * the cache write later ignores.
         */
        public Builder(String packageName) {
            this.packageName = packageName;
        }

        /**
         * Like every setter below, this overwrites any earlier value for the same field, so when a
         * chain sets a field twice the last call wins.
         */
        public Builder setAppId(long appId) {
            this.appId = appId;
            return this;
        }
        public Builder setLastUpdateTs(long lastUpdateTs) {
            this.lastUpdateTs = lastUpdateTs;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppVersionCode(int appVersionCode) {
            this.appVersionCode = appVersionCode;
            return this;
        }

        public Builder setSdkVersionCode(int sdkVersionCode) {
            this.sdkVersionCode = sdkVersionCode;
            return this;
        }

        public Builder setAppVersionName(String appVersionName) {
            this.appVersionName = appVersionName;
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public Builder setState(int state) {
            this.state = state;
            return this;
        }

        public Builder setSize(long size) {
            this.size = size;
            return this;
        }

        public Builder setMinPlatformVersionCode(int minPlatformVersionCode) {
            this.minPlatformVersionCode = minPlatformVersionCode;
            return this;
        }

        public Builder setCacheExpiredDuration(long cacheExpiredDuration) {
            this.cacheExpiredDuration = cacheExpiredDuration;
            return this;
        }

        public Builder setServerSettingLastModify(long serverSettingLastModify) {
            this.serverSettingLastModify = serverSettingLastModify;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setPublisher(int publisher) {
            this.publisher = publisher;
            return this;
        }

        public Builder setH5Url(String h5Url) {
            this.h5Url = h5Url;
            return this;
        }

        public Builder setScreenDirection(int screenDirection) {
            this.screenDirection = screenDirection;
            return this;
        }

        public Builder setPlayModel(String playModel) {
            this.playModel = playModel;
            return this;
        }

        public Builder setIncomeModel(int incomeModel) {
            this.incomeModel = incomeModel;
            return this;
        }

        public Builder setShouldCacheRpk(boolean shouldCacheRpk) {
            this.shouldCacheRpk = shouldCacheRpk;
            return this;
        }
        public Builder setGameId(String gameId) {
            this.gameId = gameId;
            return this;
        }

        public Builder setSubpackageInfos(List<org.hapjs.model.o> subpackageInfos) {
            this.subpackageInfos = subpackageInfos;
            return this;
        }

        public Builder setServerSetting(ServerSettings serverSetting) {
            this.serverSetting = serverSetting;
            return this;
        }

        /**
         * Each call creates a new item from the Builder's current values, so one Builder can
         * produce several items that differ only by the setters called in between.
         */
        public AppMetaItem build() {
            return new AppMetaItem(this);
        }
    }

    /**
     * Lists most fields under "m"-prefixed labels and prints serverSetting through its own
     * toString; publisher, h5Url, playModel, incomeModel, gameId and subpackageInfos are not
     * included, so the debug log in saveAppMetaToCache does not show them.
     */
    @Override
    public String toString() {
        return "AppMetaItem{" +
                "  mAppId=" + appId +
                "  mPackageName='" + packageName + '\'' +
                ", mLastUpdateTS=" + lastUpdateTs +
                ", mAppName='" + appName + '\'' +
                ", mAppVersionCode=" + appVersionCode +
                ", mSdkVersionCode=" + sdkVersionCode +
                ", mAppVersionName='" + appVersionName + '\'' +
                ", mIconUrl='" + iconUrl + '\'' +
                ", mDescription='" + description + '\'' +
                ", mDownloadUrl='" + downloadUrl + '\'' +
                ", mSize=" + size +
                ", mMinPlatformVersionCode=" + minPlatformVersionCode +
                ", mState=" + state +
                ", mCacheExpiredDuration=" + cacheExpiredDuration +
                ", mServerSettingLastModify=" + serverSettingLastModify +
                ", mServerSetting=" + serverSetting +
                ", mType=" + type +
                ", mShouldCacheRpk=" + shouldCacheRpk +
                ", mScreenDirection=" + screenDirection +
                "}";
    }

}
