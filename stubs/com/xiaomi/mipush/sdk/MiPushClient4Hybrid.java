// Stand-in for the push SDK's client for quick apps (absent from this repo): a small local push service that keeps one
// registration id per app and answers register/unregister through the callback the app hands it.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class MiPushClient4Hybrid {
    private static final String TAG = "MiPushClient4Hybrid";
    private static volatile MiPushCallback callback;

    public interface MiPushCallback {
        void onReceiveRegisterResult(String app, MiPushCommandMessage message);

        void onReceiveUnregisterResult(String app, MiPushCommandMessage message);
    }

    public static void setCallback(MiPushCallback cb) {
        callback = cb;
    }

    private static SharedPreferences registrations(Context context) {
        return context.getSharedPreferences("mipush_hybrid_registrations", Context.MODE_PRIVATE);
    }

    /** Registers the app (an existing registration keeps its id); the result carries [regId, app]. */
    public static void registerPush(Context context, String app, String appId, String appKey) {
        MiPushCommandMessage result;
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            result = new MiPushCommandMessage("register", null, 1, "appId or appKey is empty");
        } else {
            SharedPreferences prefs = registrations(context);
            String regId = prefs.getString(app, null);
            if (regId == null) {
                regId = UUID.randomUUID().toString();
                prefs.edit().putString(app, regId).commit();
            }
            result = new MiPushCommandMessage("register", Arrays.asList(regId, app), 0, null);
        }
        MiPushCallback cb = callback;
        if (cb != null) {
            cb.onReceiveRegisterResult(app, result);
        }
    }

    public static boolean isRegistered(Context context, String app) {
        return registrations(context).contains(app);
    }

    public static void unregisterPush(Context context, String app) {
        registrations(context).edit().remove(app).commit();
        MiPushCallback cb = callback;
        if (cb != null) {
            cb.onReceiveUnregisterResult(app, new MiPushCommandMessage("unregister", null, 0, null));
        }
    }

    /** No push server to report to: logged only. */
    public static void reportMessageArrived(Context context, MiPushMessage message, boolean accepted) {
        Log.d(TAG, "message arrived: " + message.getMessageId() + ", accepted=" + accepted);
    }

    /** Lets a message with the same id be delivered again. */
    public static void removeDuplicateCache(Context context, MiPushMessage message) {
        PushMessageReceiver.forget(message.getMessageId());
    }

    /** No push server to report to: logged only. */
    public static void uploadClearMessageData(Context context, List<?> cleared) {
        Log.d(TAG, "notifications cleared: " + cleared.size());
    }
}
