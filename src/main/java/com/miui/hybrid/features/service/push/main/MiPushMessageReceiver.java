/*
 * Receives MiPush SDK callbacks and routes them. Pass-through messages are sorted by the
 * push_server_action extra. hybrid_message goes to PushMessageHandler as a notification or a
 * pass-through message depending on hybrid_pt. platform_message becomes a platform notification,
 * and any other value goes to PushManager's receiver. The remaining callbacks forward straight to
 * that receiver under different method names.
 */
package com.miui.hybrid.features.service.push.main;

import android.content.Context;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.Map;

public class MiPushMessageReceiver extends PushMessageReceiver {
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Log.d("MiPushMessageReceiver", "onReceivePassThroughMessage: " + message);
        Map<String, String> extra = message.getExtra();
        String action = extra.get("push_server_action");
        // Runs for every pass-through message, before any branch handles it.
        PushManager.getNotifier().reset();
        if ("hybrid_message".equals(action)) {
            String pkg = extra.get("hybrid_pkg");
            String notificationType = extra.get("hybrid_pt");
            // Only "0" and "1" are handled; any other or missing hybrid_pt drops the message with
            // nothing more than the log above.
            if ("0".equals(notificationType)) {
                PushMessageHandler.onNotificationArrived(context, pkg, message);
            } else if ("1".equals(notificationType)) {
                // Routing keys are removed from the map returned by getExtra before the message is
                // passed on as pass-through data.
                extra.remove("push_server_action");
                extra.remove("hybrid_pt");
                extra.remove("hybrid_debug");
                extra.remove("mrt");
                extra.remove("mat");
                PushMessageHandler.onPassThroughMessage(context, pkg, message);
            }
        } else if ("platform_message".equals(action)) {
            PushMessageHandler.showPlatformNotification(context, message);
        } else {
            PushManager.getReceiver().onPassThroughReceived(context, message);
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        PushManager.getReceiver().onNotificationReceived(context, message);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        PushManager.getReceiver().onPlatformMessageReceived(context, message);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        PushManager.getReceiver().onCommandResultReceived(context, message);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        PushManager.getReceiver().onCommandReceived(context, message);
    }
}
