/*
 * Keeps one process-wide PushReceiver and PushRouter in a holder-class singleton, creating
 * DefaultPushMessageProvider and HybridPushRouter on first request; PushMessageHandler asks the
 * router for app status and routes clicks through it.
 */
package com.miui.hybrid.features.service.push.main;

public class PushManager {

    private PushReceiver receiver;
    private PushRouter notifier;

    /**
     * Private so the holder's INSTANCE is the only instance.
     */
    private PushManager() {
    }

    public static PushReceiver getReceiver() {
        if (PushManagerHolder.INSTANCE.receiver == null) {
            PushManagerHolder.INSTANCE.receiver = new DefaultPushMessageProvider();
        }
        return PushManagerHolder.INSTANCE.receiver;
    }

    public static PushRouter getNotifier() {
        if (PushManagerHolder.INSTANCE.notifier == null) {
            PushManagerHolder.INSTANCE.notifier = new HybridPushRouter();
        }
        return PushManagerHolder.INSTANCE.notifier;
    }

    private static class PushManagerHolder {
        private static final PushManager INSTANCE = new PushManager();
    }
}
