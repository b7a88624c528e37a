/*
 * Fallback PushReceiver that only writes each callback to the debug log and takes no other action.
 */
package com.miui.hybrid.features.service.push.main;

import android.content.Context;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

public class DefaultPushMessageProvider implements PushReceiver {
    @Override
    public void onPassThroughReceived(Context context, MiPushMessage message) {
        Log.d("DefaultPushMessageProviderImpl", "onReceivePassThroughMessage: "+message);
    }

    /**
     * Each log label names the MiPushMessageReceiver callback that forwards here, not this method.
     * onNotificationReceived is reached from onNotificationMessageClicked,
     * onPlatformMessageReceived from onNotificationMessageArrived, and onCommandReceived from
     * onReceiveRegisterResult.
     */
    @Override
    public void onNotificationReceived(Context context, MiPushMessage message) {
        Log.d("DefaultPushMessageProviderImpl", "onNotificationMessageClicked: "+message);
    }

    @Override
    public void onPlatformMessageReceived(Context context, MiPushMessage message) {
        Log.d("DefaultPushMessageProviderImpl", "onNotificationMessageArrived: "+message);
    }

    @Override
    public void onCommandReceived(Context context, MiPushCommandMessage message) {
        Log.d("DefaultPushMessageProviderImpl", "onReceiveRegisterResult: "+message);
    }

    @Override
    public void onCommandResultReceived(Context context, MiPushCommandMessage message) {
        Log.d("DefaultPushMessageProviderImpl", "onCommandResult: "+message);
    }

}
