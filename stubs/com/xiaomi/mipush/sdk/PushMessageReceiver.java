// Stand-in for the push SDK's message receiver (absent from this repo): passes each delivered message on to the
// app's callbacks. A delivery is a broadcast with action "com.xiaomi.mipush.RECEIVE_MESSAGE" and the extras
// messageId, content, title, description, notifyId, notifyType, extra (a Bundle of strings) and kind
// ("passThrough", "arrived" or "clicked"); a message id already delivered is dropped.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    private static final Set<String> delivered = new HashSet<>();

    static synchronized void forget(String messageId) {
        delivered.remove(messageId);
    }

    private static synchronized boolean firstDelivery(String messageId) {
        return messageId == null || delivered.add(messageId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"com.xiaomi.mipush.RECEIVE_MESSAGE".equals(intent.getAction())) {
            return;
        }
        MiPushMessage message = new MiPushMessage();
        message.messageId = intent.getStringExtra("messageId");
        message.content = intent.getStringExtra("content");
        message.title = intent.getStringExtra("title");
        message.description = intent.getStringExtra("description");
        message.notifyId = intent.getIntExtra("notifyId", 0);
        message.notifyType = intent.getIntExtra("notifyType", 0);
        Bundle extra = intent.getBundleExtra("extra");
        if (extra != null) {
            for (String key : extra.keySet()) {
                message.extra.put(key, extra.getString(key));
            }
        }
        String kind = intent.getStringExtra("kind");
        if ("clicked".equals(kind)) {
            onNotificationMessageClicked(context, message);
        } else if (firstDelivery(message.messageId)) {
            if ("arrived".equals(kind)) {
                onNotificationMessageArrived(context, message);
            } else {
                onReceivePassThroughMessage(context, message);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
