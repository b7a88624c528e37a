/*
 * Receives push messages and subscribe or unsubscribe outcomes from PushClient, already converted
 * from bundles into PushMessage and PushResult objects.
 */
package com.miui.hybrid.features.service.push;

import com.miui.hybrid.features.service.push.impl.PushMessage;
import com.miui.hybrid.features.service.push.impl.PushResult;

public interface PushCallback {
    void onMessage(String clientId, PushMessage msg);
    void onSubscribeResult(String clientId, PushResult result);
    void onUnsubscribeResult(String clientId, PushResult result);
}
