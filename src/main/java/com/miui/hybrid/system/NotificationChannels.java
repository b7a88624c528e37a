/*
 * initChannels passes the push channel id "channel.push", a name read from AppIds string resources
 * and default importance to the inherited helper a.
 */
package com.miui.hybrid.system;

import android.app.NotificationManager;
import android.content.Context;

import com.miui.hybrid.resources.AppIds;

import org.hapjs.common.utils.s;

public class NotificationChannels extends s {

    public static void initChannels(Context context) {
        // Push
        a(context, "channel.push",
                context.getString(AppIds.AppStringIds.app_notification_channel_push),
                NotificationManager.IMPORTANCE_DEFAULT);
    }


}
