/*
 * Callback contract for push SDK events, split into commands, command results, pass-through,
 * notification and platform messages, each delivered with its Context; PushManager defaults it to
 * DefaultPushMessageProvider.
 */
package com.miui.hybrid.features.service.push.main;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

public interface PushReceiver {
    void onCommandReceived(Context context, MiPushCommandMessage message);

    void onPassThroughReceived(Context context, MiPushMessage message);

    void onCommandResultReceived(Context context, MiPushCommandMessage message);

    void onNotificationReceived(Context context, MiPushMessage message);

    void onPlatformMessageReceived(Context context, MiPushMessage message);
}
