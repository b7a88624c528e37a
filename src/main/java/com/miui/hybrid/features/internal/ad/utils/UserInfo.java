/*
 * Collects device, network and locale values for ad requests. The IMEI hash, region and user agent
 * are kept in static fields after the first lookup, and an empty cached value is looked up again
 * on the next call. Android ID, network type and locale are queried from the system on every call.
 * getImei feeds getImeiMd5, and getMobileNetworkType is used only by getNetworkType.
 */
package com.miui.hybrid.features.internal.ad.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import com.miui.hybrid.codec.Md5Utils;
import com.miui.hybrid.common.utils.reflect.ReflectionUtils;
import com.miui.hybrid.system.SystemPropertyReader;

import java.util.Locale;

public class UserInfo {
   private static String region;
   private static String userAgent;
   private static String imeiMd5;

   public static String getImeiMd5(Context context) {
      if (!TextUtils.isEmpty(imeiMd5)) {
         return imeiMd5;
      } else {
         imeiMd5 = Md5Utils.md5Hex(getImei(context));
         return imeiMd5;
      }
   }

   private static String getImei(Context context) {
      String imei = null;

      try {
         try {
            // Without phone permission the platform throws SecurityException; it is logged and the
            // MIUI fallback below is tried.
            imei = ((TelephonyManager)context.getSystemService("phone")).getDeviceId();
         } catch (SecurityException e) {
            Log.e("UserInfoUtils", "Fail to read device id", e);
         }

         // Fall back to the MIUI telephony manager when the platform gives no id
         if (TextUtils.isEmpty(imei)) {
            // Any exception from the reflective lookup is caught by the outer handler, which logs
            // it and returns the current value of imei, possibly null.
            Object telephonyManager = ReflectionUtils.invokeStatic("miui.telephony.TelephonyManager", "getDefault", new Object[0]);
            if (telephonyManager != null) {
               Object deviceId = ReflectionUtils.invoke(telephonyManager, "getMiuiDeviceId");
               // Only a String result is taken as the device id.
               if (deviceId != null && deviceId instanceof String) {
                  imei = String.class.cast(deviceId);
               }
            }
         }
      } catch (Exception e) {
         Log.e("UserInfoUtils", "Fail to get imei", e);
      }

      return imei;
   }

   public static String getAndroidId(Context context) {
      // Read on every call; unlike the other identifiers it is not cached.
      return Settings.Secure.getString(context.getContentResolver(), "android_id");
   }

   public static String getNetworkType(Context context) {
      try {
         ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
         NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
         // No active network, or one that is not connected, gives "unknown".
         if (networkInfo != null && networkInfo.isConnected()) {
            int type = networkInfo.getType();
            // 0 is ConnectivityManager.TYPE_MOBILE and goes to subtype mapping; 1 is TYPE_WIFI and
            // gives "wifi"; any other type, such as ethernet, gives "unknown".
            if (type != 0) {
               if (type == 1) {
                  connectivityManager.isActiveNetworkMetered();
                  return "wifi";
               }

               return "unknown";
            }

            return getMobileNetworkType(networkInfo);
         }
      } catch (SecurityException e) {
      }

      return "unknown";
   }

   private static String getMobileNetworkType(NetworkInfo networkInfo) {
      // Subtypes are TelephonyManager network type codes, e.g. 13 (LTE) gives "4g"; codes not
      // listed, such as 20 (NR), are decided by subtype name in the default branch.
      switch(networkInfo.getSubtype()) {
      case 1:
      case 2:
      case 4:
      case 7:
      case 11:
         return "2g";
      case 3:
      case 5:
      case 6:
      case 8:
      case 9:
      case 10:
      case 12:
      case 14:
      case 15:
         return "3g";
      case 13:
         return "4g";
      default:
         String subtypeName = networkInfo.getSubtypeName();
         // Names TD-SCDMA, WCDMA or CDMA2000 (any case) give "3g"; any other unlisted subtype is
         // logged and reported as "2g".
         if (!subtypeName.equalsIgnoreCase("TD-SCDMA") && !subtypeName.equalsIgnoreCase("WCDMA") && !subtypeName.equalsIgnoreCase("CDMA2000")) {
            Log.e("UserInfoUtils", "Unknown network type, subType: " + networkInfo.getSubtype() + ", subTypeName: " + subtypeName);
            return "2g";
         } else {
            return "3g";
         }
      }
   }

   public static String getRegion() {
      if (!TextUtils.isEmpty(region)) {
         return region;
      } else {
         // Each source is tried only while the previous gave empty: if ro.miui.region is empty and
         // ro.product.locale.region is "IN", the result is "IN" and persist.sys.country is not
         // read.
         String miuiRegion = SystemPropertyReader.get("ro.miui.region", "");
         String value = miuiRegion;
         if (TextUtils.isEmpty(miuiRegion)) {
            value = SystemPropertyReader.get("ro.product.locale.region", "");
         }

         miuiRegion = value;
         if (TextUtils.isEmpty(value)) {
            miuiRegion = SystemPropertyReader.get("persist.sys.country", "");
         }

         value = miuiRegion;
         if (TextUtils.isEmpty(miuiRegion)) {
            value = Locale.getDefault().getCountry();
         }

         region = value;
         return region;
      }
   }

   public static String getLocale() {
      // Locale.toString, e.g. "en_US".
      return Locale.getDefault() != null ? Locale.getDefault().toString() : "";
   }

   public static String getUserAgent(Context context) {
      if (!TextUtils.isEmpty(userAgent)) {
         return userAgent;
      } else {
         // WebSettings supplies the WebView default user agent; the first non-empty result is
         // reused for the life of the process.
         userAgent = WebSettings.getDefaultUserAgent(context);
         return userAgent;
      }
   }
}
