/*
 * Posts MiPush messages as system notifications and later cancels them. show checks its inputs,
 * prepares channels, and builds both a click PendingIntent aimed at PushNotificationService and
 * the notification itself. It then adds extras, posts the notification under the package as tag
 * with the message's notify id, and records it. The record list holds at most 100 entries and is
 * the only source that cancel and cancelAll use, so a notification that has dropped off the list
 * is no longer cancelled by them. Cleared records are reported through
 * MiPushClient4Hybrid.uploadClearMessageData.
 */
package com.miui.hybrid.features.service.push.main;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.miui.hybrid.system.NotificationChannels;
import com.miui.hybrid.system.NotificationUtils;
import com.xiaomi.mipush.sdk.MiPushClient4Hybrid;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.LinkedList;
import java.util.Map;

public class PushNotifier {
    /**
     * Holds records oldest first. Both show and cancel synchronize on the list itself before
     * touching it.
     */
    private static final LinkedList<NotificationRecord> recentNotifications = new LinkedList<>();

    public static void show(Context context, MiPushMessage message, Bitmap iconBitmap, String pkg, String label) throws PushNotificationException {
        if (TextUtils.isEmpty(pkg)) {
            throw new PushNotificationException("package is null or empty");
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            throw new PushNotificationException("NotificationManager is null");
        }

        NotificationChannels.initChannels(context);
        PendingIntent clickIntent = createClickIntent(context, pkg, message);
        Notification notification = buildNotification(context, message, clickIntent, iconBitmap);

        // Notification.extras exists from API 19, so message_id and score_info are attached only
        // there. score_info is skipped when it is empty or the message has no extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            notification.extras.putString("message_id", message.getMessageId());
            String scoreInfo = (message.getExtra() == null ? null : message.getExtra().get("score_info"));
            if (!TextUtils.isEmpty(scoreInfo)) {
                notification.extras.putString("score_info", scoreInfo);
            }
        }

        NotificationUtils.applyMiuiExtras(notification, context, pkg, label, false, false, true);

        int id = message.getNotifyId();
        // The tag makes the key (pkg, id), so equal notify ids from different packages do not
        // replace each other, while a repeated id for the same package does.
        notificationManager.notify(pkg, id, notification);

        NotificationRecord record = new NotificationRecord(id, pkg, message);
        synchronized (recentNotifications) {
            recentNotifications.add(record);
            final int logLimit = 100;
            // Example: adding the 101st record makes the size 101, so the head, the oldest record,
            // is removed and 100 remain.
            if (recentNotifications.size() > logLimit) {
                recentNotifications.remove();
            }
        }
    }


    private static PendingIntent createClickIntent(Context context, String pkg, MiPushMessage message) {
        Intent clickIntent = new Intent("com.xiaomi.mipush.sdk.HYBRID_NOTIFICATION_CLICK");
        clickIntent.setComponent(new ComponentName(context, PushNotificationService.class));
        clickIntent.putExtra("mipush_payload", message);
        clickIntent.putExtra("mipush_hybrid_app_pkg", pkg);
        clickIntent.putExtra("mipush_notified", true);
        clickIntent.setData(Uri.parse("hap://notification/" + pkg + "/" + message.getNotifyId()));
        return PendingIntent.getService(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }


    private static Notification buildNotification(Context context, MiPushMessage message, PendingIntent clickIntent, Bitmap iconBitmap) {
        Map<String, String> extra = message.getExtra();
        Notification.Builder builder = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("channel.push");
        }
        builder.setContentTitle(message.getTitle());
        builder.setContentText(message.getDescription());
        builder.setStyle(new Notification.BigTextStyle().bigText(message.getDescription()));
        builder.setWhen(System.currentTimeMillis());
        // An empty or missing notification_show_when shows the time on API 24 and up. Any other
        // value goes through Boolean.parseBoolean, so only "true", in any letter case, enables it.
        String showWhen = (extra == null ? null : extra.get("notification_show_when"));
        if (TextUtils.isEmpty(showWhen)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setShowWhen(true);
            }
        } else {
            builder.setShowWhen(Boolean.parseBoolean(showWhen));
        }

        if (clickIntent != null) {
            builder.setContentIntent(clickIntent);
        }

        // A bitmap small icon needs the Icon API from level 23. Below that, or without a bitmap,
        // the app's own icon is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && iconBitmap != null ) {
            builder.setSmallIcon(Icon.createWithBitmap(iconBitmap));
        } else {
            builder.setSmallIcon(context.getApplicationInfo().icon);
        }
        if (iconBitmap != null) {
            builder.setLargeIcon(iconBitmap);

        }

        // Grouping reads notification_group and notification_is_summary. A missing group key
        // passes null, and a missing summary key parses as false.
        if (extra != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String group = extra.get("notification_group");
            String isSummary = extra.get("notification_is_summary");
            builder.setGroup(group);
            builder.setGroupSummary(Boolean.parseBoolean(isSummary));
        }

        builder.setAutoCancel(true);

        if (extra != null && extra.containsKey("ticker")) {
            builder.setTicker(extra.get("ticker"));
        }
        // The message's notify type is passed straight in as the defaults bit mask.
        builder.setDefaults(message.getNotifyType());
        return builder.build();
    }

    public static void cancelAll(Context context, String pkg) {
        cancel(context, pkg, -1);
    }

    public static void cancel(Context context, String pkg, int id) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        synchronized (recentNotifications) {
            LinkedList<NotificationRecord> removed = new LinkedList<>();
            for (NotificationRecord record : recentNotifications) {
                if (TextUtils.equals(pkg, record.pkg)) {
                    // An id of -1 means every record of the package; any other id stops at the
                    // first matching record.
                    if (id == -1) {
                        removed.add(record);
                        notificationManager.cancel(pkg, record.id);
                    } else if (id == record.id) {
                        removed.add(record);
                        notificationManager.cancel(pkg, record.id);
                        break;
                    }
                }
            }
            recentNotifications.removeAll(removed);
            // Called even when nothing matched, in which case it receives an empty list.
            MiPushClient4Hybrid.uploadClearMessageData(context, removed);
        }
    }

    private static class NotificationRecord {

        /**
         * The notify id and package tag used to post the notification, plus the message, which is
         * kept so that cleared records can be reported.
         */
        int id;
        String pkg;
        MiPushMessage message;

        NotificationRecord(int id, String pkg, MiPushMessage message) {
            this.id = id;
            this.pkg = pkg;
            this.message = message;
        }
    }

}
