// Stand-in for the quick-app framework's notification channel helper (absent from this repo).
package org.hapjs.common.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public class s {
    /** Makes the channel unless it exists. */
    protected static void a(Context context, String id, String name, int importance) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager != null && manager.getNotificationChannel(id) == null) {
            manager.createNotificationChannel(new NotificationChannel(id, name, importance));
        }
    }
}
