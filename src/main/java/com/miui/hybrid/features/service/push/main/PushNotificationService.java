/*
 * Handles, on the IntentService worker thread, the click intents that PushNotifier attaches to its
 * notifications. For the HYBRID_NOTIFICATION_CLICK action with a payload, it first reports the
 * click to MiPushClient. It then launches a quick app for platform messages or hands other
 * messages, with their package, to PushMessageHandler. Other intents are ignored.
 */
package com.miui.hybrid.features.service.push.main;

import android.app.IntentService;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.Map;

public class PushNotificationService extends IntentService {

    public PushNotificationService() {
        super("PushNotificationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if ("com.xiaomi.mipush.sdk.HYBRID_NOTIFICATION_CLICK".equals(intent.getAction())) {
            MiPushMessage miPushMessage = (MiPushMessage) intent.getSerializableExtra("mipush_payload");
            if (miPushMessage != null) {
                String pkg = intent.getStringExtra("mipush_hybrid_app_pkg");
                MiPushClient.reportMessageClicked(this, miPushMessage);
                if (isPlatformMessage(miPushMessage)) {
                    PushMessageHandler.launchQuickApp(this, miPushMessage);
                } else {
                    PushMessageHandler.onNotificationClicked(pkg, miPushMessage);
                }
            }
        }
    }

    private boolean isPlatformMessage(MiPushMessage message) {
        Map<String, String> extra = message.getExtra();
        // Missing extras count as no action, so such a message is not a platform message.
        String action = (extra == null ? "" : extra.get("push_server_action"));
        return "platform_message".equals(action);
    }
}
