/*
 * Helpers for this app's notifications. One forwards the notification-enabled lookup to
 * AppConfigHelper, and the other cancels active notifications whose extras carry a given
 * miui.category string. The active list is fetched by reflection, calling
 * NotificationManager.getService() and then getActiveNotifications(packageName) on its result. A
 * null result from either step logs an error and cancels nothing.
 */
package com.miui.hybrid.appconfig;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

public class NotificationHelper {
    private static final String TAG = "NotificationSettings";

    public static boolean getNotificationEnabled(Context context, String pn, boolean defaultValue) {
        return AppConfigHelper.getNotificationEnabled(context, pn, defaultValue);
    }

    public static void cancelNotificationsByCategory(Context context, String category) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Get a INotificationManager instance
        Object iNotificationManager = com.miui.hybrid.common.utils.reflect.ReflectionUtils.invokeStatic("android.app.NotificationManager", "getService", new Object[0]);
        if (iNotificationManager == null) {
            Log.e(TAG, "Call NotificationManager.getService() failed.");
            return;
        }

        // Get the active notifications posted by the application.
        Object getActiveNotifications = com.miui.hybrid.common.utils.reflect.ReflectionUtils.invoke(iNotificationManager, "getActiveNotifications", context.getPackageName());
        if (getActiveNotifications == null) {
            Log.e(TAG, "Call getActiveNotifications() failed.");
            return;
        }
        // The cast expects the reflective call to have returned a StatusBarNotification array.
        StatusBarNotification[] activeNotifications = (StatusBarNotification[]) getActiveNotifications;

        // cancel notifications by category
        for (StatusBarNotification n : activeNotifications) {
            Notification notification = n.getNotification();
            // Notifications without extras are skipped. TextUtils.equals treats two nulls as
            // equal, so a null category cancels every notification that has extras but no
            // miui.category entry.
            if (notification.extras != null) {
                String cat = notification.extras.getString("miui.category");
                if (TextUtils.equals(cat, category)) {
                    // Tag and id together identify the posted notification, and this also covers
                    // notifications posted with a null tag.
                    nm.cancel(n.getTag(), n.getId());
                }
            }
        }
    }
}
