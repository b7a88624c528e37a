/*
 * Builds the notification with the base hapjs feature, then passes it to
 * NotificationUtils.applyMiuiExtras with the application context, request.b() and request.f()
 * before returning that same object.
 */
package com.miui.hybrid.features.miui;

import android.app.Activity;
import android.app.PendingIntent;
import android.graphics.Bitmap;

import com.miui.hybrid.system.NotificationUtils;

import org.hapjs.bridge.c_2;

public class Notification extends org.hapjs.features.Notification {
    @Override
    protected android.app.Notification a(
            Activity activity,
            c_2 request,
            String title,
            String text,
            Bitmap bitmap,
            PendingIntent contentIntent) {
        android.app.Notification notification =
                super.a(activity, request, title, text, bitmap, contentIntent);

        // The three trailing flags are fixed, so every call passes false, false, true whatever the
        // request holds.
        NotificationUtils.applyMiuiExtras(
                notification,
                activity.getApplicationContext(),
                request.b(),
                request.f(),
                false,
                false,
                true);
        return notification;
    }
}
