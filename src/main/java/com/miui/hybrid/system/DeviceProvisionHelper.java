/*
 * Reads and watches the global DEVICE_PROVISIONED setting. isDeviceProvisioned reads it once,
 * while a caller that needs changes registers a ContentObserver on the setting's URI and later
 * unregisters the same observer. Both observer calls ignore a null observer and log failures
 * instead of throwing.
 */
package com.miui.hybrid.system;

import android.content.Context;
import android.database.ContentObserver;
import android.provider.Settings;
import android.util.Log;

/**
 * Device provisioned state Helper class
 */
public class DeviceProvisionHelper {

    /**
     * @return true if device is provisioned else false
     */
    public static boolean isDeviceProvisioned(Context context) {
        // A missing setting reads as 0, so the device then counts as not provisioned.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 0) != 0;
    }

    /**
     * Register device provision observer
     */
    public static void registerProvisionObserver(Context context, ContentObserver observer) {
        if (observer == null) {
            return;
        }

        try {
            // notifyForDescendants is true, so the observer is also told of changes on URIs below
            // the setting's URI.
            context.getContentResolver().registerContentObserver(
                    Settings.Global.getUriFor(Settings.Global.DEVICE_PROVISIONED),
                    true, observer);
        } catch (Exception e) {
            Log.e("ProvisionHelper", "registerDeviceProvisionedObserver failed", e);
        }
    }

    /**
     * unRegister device provision observer
     */
    public static void unregisterProvisionObserver(Context context, ContentObserver observer) {
        if (observer == null) {
            return;
        }
        try {
            context.getContentResolver().unregisterContentObserver(observer);
        } catch (Exception e) {
            Log.e("ProvisionHelper", "unRegisterDeviceProvisionedObserver failed", e);
        }
    }
}
