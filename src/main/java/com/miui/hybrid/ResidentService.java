/*
 * Binds a helper that builds the notification for a resident app. The notification gets a title
 * from the app, a close action with a per-app broadcast, the app's icon when it can be decoded,
 * and platform extras applied after build. Each bind returns a new helper.
 */
package com.miui.hybrid;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.miui.hybrid.system.NotificationUtils;
import com.miui.hybrid.resources2.ResourceIds;

import org.hapjs.common.d.b;
import org.hapjs.common.utils.m;
import org.hapjs.runtime.HapEngine;
import org.hapjs.runtime.o;

public class ResidentService extends b {

    @Override
    public IBinder onBind(Intent intent) {
        return new ResidentNotificationHelper();
    }

    private class ResidentNotificationHelper extends b.a {
        @Override
        protected Notification a(Context context, org.hapjs.model.b appInfo, String desc) {
            Notification.Builder builder;
            // Notification channels exist from API 26, where the builder takes a channel id, here
            // the value from a().
            if (Build.VERSION.SDK_INT >= 26) {
                builder = new Notification.Builder(context, a());
            } else {
                builder = new Notification.Builder(context);
            }
            builder.setShowWhen(false)
                    .setContentTitle(getString(o.g.resident_notification_desc, appInfo.c()))
                    .setContentText(desc)
                    .setContentIntent(a(context, appInfo.b()));
            Bundle extras = new Bundle();
            extras.putBoolean("miui.showAction", true);
            builder.setExtras(extras);
            // The action string is appInfo.b() with ".resident.close" appended, so different b()
            // values give distinct close broadcasts. FLAG_CANCEL_CURRENT replaces any earlier
            // pending intent with the same action and request code.
            Intent close = new Intent(appInfo.b() + ".resident.close");
            PendingIntent closePendingIntent =
                    PendingIntent.getBroadcast(context, b(appInfo.b()), close, PendingIntent.FLAG_CANCEL_CURRENT);
            builder.addAction(ResourceIds.Drawable2.ic_resident_close, getString(ResourceIds.StringRes.btn_close), closePendingIntent);
            Bitmap iconBitmap = null;
            if (!TextUtils.isEmpty(appInfo.h())) {
                iconBitmap = m.c(context,
                        HapEngine.getInstance(appInfo.b()).getResourceManager().a(appInfo.h()));
                if (iconBitmap != null) {
                    builder.setLargeIcon(iconBitmap);
                }
            }
            // Icon.createWithBitmap needs API 23; below that, or when no bitmap was decoded, the
            // app's own icon resource becomes the small icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && iconBitmap != null) {
                builder.setSmallIcon(Icon.createWithBitmap(iconBitmap));
            } else {
                builder.setSmallIcon(context.getApplicationInfo().icon);
            }
            Notification notification = builder.build();
            // Works on the built Notification, so it must follow build().
            NotificationUtils.applyMiuiExtras(
                    notification, context, appInfo.b(), appInfo.c(), false, false, false);
            return notification;
        }

        @Override
        protected RemoteViews b(Context context, org.hapjs.model.b appInfo, String desc) {
            return null;
        }

        @Override
        public boolean a(org.hapjs.model.b appInfo, String entry) {
            // Always reports true after delegating to b(appInfo, entry).
            b(appInfo, entry);
            return true;
        }
    }

    /**
     * Subclass with no added behavior, giving a second service class that handles requests the
     * same way.
     */
    public static class ResidentService0 extends ResidentService {}
}
