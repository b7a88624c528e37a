/*
 * Classifies the device's current active connection through ConnectivityManager. getNetworkType
 * tries wifi, then 4G, 3G and 2G, takes the first match, and falls back to "unknown". Each test
 * queries the active network again rather than sharing one snapshot. Most lookups catch exceptions
 * and treat a missing service or no active network as a negative result. getNetworkDescription
 * builds a free-form lowercase label, and isMetered reports the system's metered flag.
 */
package com.miui.hybrid.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network utils!!!
 */
public class NetworkUtils {

    public static String getNetworkType(Context context) {
        // The first test that matches wins; with no active network every test is false and
        // "unknown" is returned.
        if (isWifi(context)) {
            return "wifi";
        } else if (is4G(context)) {
            return "4g";
        } else if (is3G(context)) {
            return "3g";
        } else if (is2G(context)) {
            return "2g";
        } else {
            return "unknown";
        }
    }

    public static boolean isWifi(Context context) {
        try {
            ConnectivityManager manger = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manger == null) {
                return false;
            }
            NetworkInfo info = manger.getActiveNetworkInfo();
            if (info == null) {
                return false;
            }
            return ConnectivityManager.TYPE_WIFI == info.getType();
        } catch (Exception ignore) {
        }
        return false;
    }

    public static boolean is4G(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null) {
            return false;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return false;
        }
        // Only LTE counts as 4G, and any other mobile subtype falls through to the 3G and 2G
        // tests.
        return TelephonyManager.NETWORK_TYPE_LTE == info.getSubtype();
    }

    public static boolean is3G(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null) {
            return false;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return false;
        }
        // Subtype names are checked first and case-insensitively, so a connection reporting
        // TD-SCDMA, CDMA2000 or WCDMA counts as 3G whatever its numeric subtype.
        String subNetType = info.getSubtypeName();
        if ("TD-SCDMA".equalsIgnoreCase(subNetType)) {
            return true;
        } else if ("CDMA2000".equalsIgnoreCase(subNetType)) {
            return true;
        } else if ("WCDMA".equalsIgnoreCase(subNetType)) {
            return true;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return true;
            default:
                return false;
        }
    }

    public static boolean is2G(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null) {
            return false;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return false;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return true;
            default:
                return false;
        }
    }

    /**
     * Shared by the mobile tests; it returns null rather than throwing when the service is absent
     * or the lookup fails, and each caller treats null as not matching.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        try {
            ConnectivityManager manger = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manger == null) {
                return null;
            }
            return manger.getActiveNetworkInfo();
        } catch (Exception ignore) {
        }
        return null;
    }

    public static boolean isMetered(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Gives the system's metered judgement for the active network, which is independent of
        // whether it is wifi or mobile.
        return connectivityManager.isActiveNetworkMetered();
    }

    public static String getNetworkDescription(Context context) {
        // Wifi short-circuits to the fixed label, while a missing service or no active network
        // gives an empty string.
        if (isWifi(context)) {
            return "wifi";
        }
        try {
            ConnectivityManager manger = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manger == null) {
                return "";
            }
            NetworkInfo info = manger.getActiveNetworkInfo();
            if (info == null) {
                return "";
            }
            // Builds "type-subtype-extra" and lowercases it; a null part is appended as "null", so
            // type MOBILE, subtype LTE and no extra info give "mobile-lte-null".
            StringBuilder builder = new StringBuilder();
            builder.append(info.getTypeName());
            builder.append("-");
            builder.append(info.getSubtypeName());
            builder.append("-");
            builder.append(info.getExtraInfo());
            return builder.toString().toLowerCase();
        } catch (Exception ignore) {
        }
        return "";
    }

}
