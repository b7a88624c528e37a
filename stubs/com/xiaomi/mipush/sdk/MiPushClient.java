// Stand-in for the push SDK's client (absent from this repo): there is no push server, so the click report is only logged.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

public class MiPushClient {
    public static void reportMessageClicked(Context context, MiPushMessage message) {
        Log.d("MiPushClient", "message clicked: " + message.getMessageId());
    }
}
