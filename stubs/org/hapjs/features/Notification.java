// Stand-in for the quick-app framework's notification feature (absent from this repo): show posts a notification built through the hook a vendor overrides.
package org.hapjs.features;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicInteger;

import org.hapjs.bridge.FeatureExtension;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.hapjs.bridge.c_2;
import org.json.JSONObject;

public class Notification extends FeatureExtension {
    static final String CHANNEL_ID = "channel.system.notification";
    private static final AtomicInteger IDS = new AtomicInteger();

    @Override
    protected ag a(af request) throws Exception {
        if (!"show".equals(request.a())) {
            return ag.e;
        }
        JSONObject params = request.c();
        Activity activity = request.g().a();
        String title = params.optString("contentTitle");
        String text = params.optString("contentText");
        Intent click = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        JSONObject clickAction = params.optJSONObject("clickAction");
        if (clickAction != null && !TextUtils.isEmpty(clickAction.optString("uri"))) {
            click = new Intent(Intent.ACTION_VIEW, Uri.parse(clickAction.optString("uri")));
        }
        PendingIntent contentIntent = click == null ? null : PendingIntent.getActivity(activity, 0,
                click, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager =
                (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    "notification", NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(IDS.incrementAndGet(), a(activity, request.e(), title, text, null, contentIntent));
        return ag.a;
    }

    /** The notification to post. */
    protected android.app.Notification a(Activity activity, c_2 appContext, String title, String text,
            Bitmap icon, PendingIntent contentIntent) {
        int smallIcon = activity.getApplicationInfo().icon != 0
                ? activity.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        return new android.app.Notification.Builder(activity, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setLargeIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
    }
}
