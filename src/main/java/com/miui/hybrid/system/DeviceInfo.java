/*
 * Collects device identifiers and total memory size. Identifiers come first from a vendor
 * telephony class reached by reflection and fall back to the platform TelephonyManager.
 * getDeviceIds hashes each identifier with MD5, joins them with commas and caches the result in a
 * static field, as it does for the hashed IMEI and the memory size.
 */
package com.miui.hybrid.system;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.miui.hybrid.codec.Md5Utils;
import com.miui.hybrid.common.utils.reflect.ReflectionUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfo {
    private static final String TAG = "DeviceInfo";
    /**
     * Hex MD5 of the raw IMEI; the raw value is not kept.
     */
    private static String imei;
    private static String deviceIds;
    /**
     * The string "0" marks memory not yet read; getTotalMemory replaces it with the byte count.
     */
    public static String totalMemory = "0";

    private static String getImei(Context context) {
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        String tmpImei = readImei(context);
        imei = Md5Utils.md5Hex(tmpImei);
        return imei;
    }


    /**
     * Returns the hashed device ids joined by commas; returns empty on API 29 and above.
     */
    public static String getDeviceIds(Context context) {
        if (Build.VERSION.SDK_INT >= 29) {
            return "";
        }


        // An empty result is not treated as cached, so a device with no readable ids is queried
        // again on every call.
        if (!TextUtils.isEmpty(deviceIds)) {
            return deviceIds;
        }
        StringBuilder sb = new StringBuilder();
        String deviceImei = getImei(context);
        if (!TextUtils.isEmpty(deviceImei)) {
            sb.append(deviceImei);
            sb.append(",");
        }
        List<String> ids = readDeviceIdList(context);
        if (ids != null && !ids.isEmpty()) {
            for (String id : ids) {
                if (!TextUtils.isEmpty(id)) {
                    String tmpId = Md5Utils.md5Hex(id);
                    if (!tmpId.equals(deviceImei)) {
                        sb.append(tmpId);
                        sb.append(",");
                    }
                }
            }
        }
        // Drops the trailing comma left by the loop; an empty builder stays empty.
        if (sb.length() > 0 && ',' == sb.charAt(sb.length() - 1)) {
            sb.deleteCharAt(sb.length() - 1);
        }

        deviceIds = sb.toString();
        return deviceIds;
    }


    private static String readImei(Context context) {
        try {
            // The vendor device id is tried first. If it is absent or not a String, the platform
            // getDeviceId is used, which throws SecurityException without the phone-state
            // permission.
            Object invoke = ReflectionUtils.invokeStatic("miui.telephony.TelephonyManager", "getDefault", new Object[0]);
            String imei = null;
            if (invoke != null) {
                invoke = ReflectionUtils.invoke(invoke, "getMiuiDeviceId");
                if (invoke != null && invoke instanceof String) {
                    imei = String.class.cast(invoke);
                }
            }
            if (TextUtils.isEmpty(imei)) {
                try {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    imei = tm.getDeviceId();
                } catch (SecurityException e) {
                    Log.e(TAG, "Fail to read device id", e);
                }
            }
            return imei;
        } catch (Exception e) {
            Log.e(TAG, "Fail to get imei", e);
        }
        return null;
    }


    private static List<String> readDeviceIdList(Context context) {
        try {
            Object invoke = ReflectionUtils.invokeStatic("miui.telephony.TelephonyManager", "getDefault", new Object[0]);
            List<String> deviceIds = null;
            if (invoke != null) {
                // The result is cast to List<String> without a check; a non-null list is returned
                // as is, even when empty.
                deviceIds = (List<String>) ReflectionUtils.invoke(invoke, "getDeviceIdList");
            }
            if (deviceIds != null) {
                return deviceIds;
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Integer phoneCount;
            // getPhoneCount and getDeviceId(int) exist in the platform API only from M, so older
            // releases reach them by reflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                phoneCount = tm.getPhoneCount();
            } else {
                phoneCount = (Integer) ReflectionUtils.invoke(tm, "getPhoneCount");
            }
            // A null or zero slot count leaves deviceIds null, so the method returns null; empty
            // per-slot ids are skipped.
            if (phoneCount != null && phoneCount > 0) {
                deviceIds = new ArrayList<>();
                for (int slot = 0; slot < phoneCount; slot++) {
                    String deviceId;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        deviceId = tm.getDeviceId(slot);
                    } else {
                        deviceId = (String) ReflectionUtils.invoke(tm, "getDeviceId", slot);
                    }
                    if (!TextUtils.isEmpty(deviceId)) {
                        deviceIds.add(deviceId);
                    }
                }
            }
            return deviceIds;
        } catch (Exception e) {
            Log.e(TAG, "Fail to read device id", e);
        }
        return null;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getTotalMemory(Context context) {
        // totalMem is in bytes. If the ActivityManager is unavailable, the value stays "0" and is
        // read again on the next call.
        if ("0".equals(totalMemory)) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            if (am != null) {
                am.getMemoryInfo(memoryInfo);
                totalMemory = String.valueOf(memoryInfo.totalMem);
            }
        }
        return totalMemory;
    }

}
