package com.miui.hybrid.game.ad.sdk.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.miui.hybrid.features.internal.ad.utils.UserInfo;

import java.util.Locale;

/**
 * Device facts for ad requests and tracking. Ids come from DeviceInfo once it is initialized;
 * every String result is non-null.
 */
public class DeviceInfo2 {

    public static String getImei(Context context) {
        return DeviceInfo.imei != null ? DeviceInfo.imei : "";
    }

    public static String getAndroidId(Context context) {
        String id = DeviceInfo.androidId;
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id != null ? id : "";
    }

    public static String getNetworkType(Context context) {
        return UserInfo.getNetworkType(context);
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getUserAgent(Context context) {
        String ua = UserInfo.getUserAgent(context);
        return ua != null ? ua : "";
    }

    public static String getLocale() {
        return UserInfo.getLocale();
    }

    public static String getRegion(Context context) {
        return RegionUtil.getRegion();
    }
}
