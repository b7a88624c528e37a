/*
 * Reads SIM information for the phone-number feature. The slot count and SIM display names come
 * from MIUI telephony classes reached through ReflectHelper, falling back to 1 and "" when those
 * classes or calls are unavailable. The line number comes from ActivateManager with a 10-second
 * wait and is null on any failure. Errors are logged and never thrown to the caller.
 */
package com.miui.hybrid.features.internal.account;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.xiaomi.accountsdk.activate.ActivateManager;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

public class TelephonyUtils {
    private TelephonyUtils() {
    }

    /**
     * Calls the static getDefault with no receiver, then the named no-argument getter on the
     * returned manager; it returns null if any lookup is missing or the calls throw.
     */
    private static Object invokeTelephonyGetter(String getterName) {
        Class clz = ReflectHelper.findClass("miui.telephony.TelephonyManager");
        Method getDefault = ReflectHelper.findMethod(clz, "getDefault");
        Method getter = ReflectHelper.findMethod(clz, getterName);
        Object result = null;
        if (clz != null && getDefault != null && getter != null) {
            try {
                Object manager = ReflectHelper.invoke(getDefault, null);
                result = ReflectHelper.invoke(getter, manager);
            } catch (Exception e) {
                Log.e("TelephonyUtils", "error happen while getting miui sim information", e);
            }
        }
        return result;
    }

    public static int getPhoneCount() {
        Object phoneCount = invokeTelephonyGetter("getPhoneCount");
        // Example: a null result from reflection gives 1, and a returned 2 gives 2.
        return phoneCount == null ? 1 : (Integer) phoneCount;
    }

    public static String getSimDisplayName(int simIndex) {
        Class clz = ReflectHelper.findClass("miui.telephony.SubscriptionManager");
        Method getDefault = ReflectHelper.findMethod(clz, "getDefault");
        Method getSubscriptionInfo = ReflectHelper.findMethod(clz, "getSubscriptionInfoForSlot", int.class);
        String display = "";
        Object subscription = null;
        if (clz != null && getDefault != null && getSubscriptionInfo != null) {
            try {
                Object manager = ReflectHelper.invoke(getDefault, null);
                // This call uses Method.invoke directly and passes the slot index as its only
                // argument.
                subscription = getSubscriptionInfo.invoke(manager, simIndex);
            } catch (Exception e) {
                Log.d("TelephonyUtils", "invoke getSubscriptionInfoForSlot failed", e);
            }

            Class sub = ReflectHelper.findClass("miui.telephony.SubscriptionInfo");
            Method getDisplayName = ReflectHelper.findMethod(sub, "getDisplayName");
            if (subscription != null && sub != null && getDisplayName != null) {
                Object displayObj = null;
                try {
                    displayObj = ReflectHelper.invoke(getDisplayName, subscription);
                    // A null display name throws here, the exception is caught, and display stays
                    // "".
                    display = displayObj.toString();
                } catch (Exception e) {
                    Log.d("TelephonyUtils", "invoke getDisplayName failed", e);
                }
            }
        }
        return display;
    }

    public static String getLineNumber(Context context, int simIndex) {
        String lineNumber = null;
        ActivateManager.ActivateManagerFuture future = null;
        try {
            future = ActivateManager.get(context).getActivateInfo(simIndex);
            // Waits up to 10 seconds per slot; getPhoneNumbers calls this once for each slot, so
            // two slots can take up to 20 seconds.
            Bundle info = (Bundle) future.getResult(10000L, TimeUnit.MILLISECONDS);
            lineNumber = info.getString("activate_phone");
        } catch (Exception e) {
            Log.d("TelephonyUtils", "get line number failed", e);
        } finally {
            // Cancels the request in every case, including after a timeout, so that no pending
            // request is left behind.
            if (future != null) {
                future.cancel(true);
            }
        }
        return lineNumber;
    }
}
