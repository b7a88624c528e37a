// Stand-in for the quick-app framework's resident service (absent from this repo): keeps an app's process alive in the foreground with a notification built by the subclass.
package org.hapjs.common.d;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.widget.RemoteViews;

public abstract class b extends Service {
    private static final String CHANNEL_ID = "resident";

    public abstract class a extends Binder {
        protected abstract Notification a(Context context, org.hapjs.model.b appInfo, String desc);

        protected abstract RemoteViews b(Context context, org.hapjs.model.b appInfo, String desc);

        /** Shows the notification of the app for an entry; true when it is shown. */
        public abstract boolean a(org.hapjs.model.b appInfo, String entry);

        /** The notification channel, made on first use. */
        protected String a() {
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID,
                        NotificationManager.IMPORTANCE_LOW));
            }
            return CHANNEL_ID;
        }

        /** Opens the app when the notification is tapped. */
        protected PendingIntent a(Context context, String pkg) {
            Intent intent = new Intent(org.hapjs.common.utils.o.a(context));
            intent.setPackage(context.getPackageName());
            intent.putExtra("EXTRA_APP", pkg);
            return PendingIntent.getActivity(context, b(pkg), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        /** The notification and request id of the app. */
        protected int b(String pkg) {
            return (pkg.hashCode() & 0x7fff) + 1;
        }

        /** Puts the service in the foreground with the app's notification. */
        protected void b(org.hapjs.model.b appInfo, String entry) {
            Notification notification = a(b.this, appInfo, entry);
            if (notification != null) {
                startForeground(b(appInfo.b()), notification);
            }
        }
    }
}
