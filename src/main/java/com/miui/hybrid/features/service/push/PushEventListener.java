/*
 * Receives the outcomes PushRequestManager waits on, each tagged with the key its request was
 * stored under.
 */
package com.miui.hybrid.features.service.push;

public interface PushEventListener {
    void onSubscribeResult(String requestKey, SubscribeEvent event);
    void onUnsubscribeResult(String requestKey, SubscribeEvent event);
    void onMessage(String requestKey, PushMessageEvent event);
}
