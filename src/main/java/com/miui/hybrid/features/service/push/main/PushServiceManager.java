/*
 * Tracks which quick apps want push events and relays SDK results and messages to them. A quick
 * app first stores its PushResponse under its own name and then registers an alias. Subscription
 * is handed to the executor and registers with the SDK under the alias, and register and
 * unregister results come back through PushMessageHandler. Lookups go from alias to app name to
 * callback, so both addCallback and registerAlias must have run before anything can be delivered;
 * otherwise results are only logged. Both maps are wrapped with Collections.synchronizedMap so
 * each single get, put or remove is atomic.
 */
package com.miui.hybrid.features.service.push.main;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.miui.hybrid.appregistry.AppRegInfo;
import com.miui.hybrid.appregistry.AppRegistry;
import com.miui.hybrid.features.service.push.PushResponse;
import com.miui.hybrid.features.service.push.impl.PushMessage;
import com.miui.hybrid.features.service.push.impl.PushResult;
import com.xiaomi.mipush.sdk.MiPushClient4Hybrid;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PushServiceManager {
    private static final String TAG = "PushServiceManager";

    private Context context;
    /**
     * Keyed by quick app name; aliasToApp maps the alias the SDK reports under back to that name.
     */
    private Map<String, PushResponse> callbacks;
    private Map<String, String> aliasToApp;
    private org.hapjs.common.a.h executor;
    private MiPushClient4Hybrid.MiPushCallback registerCallback;

    public static PushServiceManager getInstance() {
        return PushServiceManagerHolder.INSTANCE;
    }

    /**
     * Only the application context is kept by this long-lived singleton. Installing the SDK
     * callback here means register and unregister results reach PushMessageHandler only once
     * getInstance has been called.
     */
    private PushServiceManager(Context context) {
        this.context = context.getApplicationContext();
        callbacks = Collections.synchronizedMap(new HashMap<String, PushResponse>());
        aliasToApp = Collections.synchronizedMap(new HashMap<String, String>());
        executor = org.hapjs.common.a.e.e();
        registerCallback = new MiPushClient4Hybrid.MiPushCallback() {
            @Override
            public void onReceiveRegisterResult(String app, MiPushCommandMessage message) {
                PushMessageHandler.onRegisterResult(app, message);
            }

            @Override
            public void onReceiveUnregisterResult(String app, MiPushCommandMessage message) {
                PushMessageHandler.onUnregisterResult(app, message);
            }
        };
        MiPushClient4Hybrid.setCallback(registerCallback);
    }

    public void addCallback(String app, PushResponse response) {
        callbacks.put(app, response);
    }

    /**
     * The mapping is stored before the subscription is queued, so the register result, which
     * arrives under the alias, can already find the callback.
     */
    public void registerAlias(String app, final String alias) {
        aliasToApp.put(alias, app);
        executor.a(new Runnable() {
            @Override
            public void run() {
                subscribePush(alias);
            }
        });
    }

    /**
     * The parameter receives the alias, not the quick app name: both the registry lookup and the
     * SDK registration use it. A missing registry entry is dispatched straight back as a subscribe
     * error.
     */
    private void subscribePush(final String app) {
        AppRegInfo info = AppRegistry.getInstance().getAppInfo(app);
        if (info == null) {
            dispatchSubscribeResult(app, PushResult.error(
                    "subscribe push failed! Please try to subscribe again."));
            return;
        }

        String appId = info.getAppId();
        String appKey = info.getAppKey();
        Log.i(TAG, "subscribePush: app=" + app + " appId=" + appId);
        MiPushClient4Hybrid.registerPush(context, app, appId, appKey);
    }

    /**
     * pkg is the name checked and unregistered with the SDK, while app selects the callback
     * directly for the not-subscribed error. On success the result arrives later through
     * onReceiveUnregisterResult, and notifications shown for pkg are cancelled right away.
     */
    public void unsubscribePush(String app, String pkg) {
        Log.i(TAG, "unsubscribePush: package=" + pkg);
        if (!MiPushClient4Hybrid.isRegistered(context, pkg)) {
            sendUnsubscribeResult(callbacks.get(app), pkg, PushResult.
                    error("The application isn't subscribed. Please subscribe first!"));
        } else {
            MiPushClient4Hybrid.unregisterPush(context, pkg);

            PushNotifier.cancelAll(context, pkg);
        }
    }

    /**
     * Two-step lookup: alias to quick app name, then name to callback; a missing entry at either
     * step yields null, since get(null) on a HashMap simply returns null.
     */
    private PushResponse findCallback(String app) {
        String quickAppPkg = aliasToApp.get(app);
        return callbacks.get(quickAppPkg);
    }

    /**
     * An app counts as active only when both its alias mapping and its callback exist.
     */
    public boolean isActive(String app) {
        return findCallback(app) != null;
    }

    public void dispatchSubscribeResult(final String app, PushResult result) {
        sendSubscribeResult(findCallback(app), app, result);
    }

    private void sendSubscribeResult(PushResponse response, final String app, PushResult result) {
        if (response == null) {
            Log.w(TAG, "Fail to dispatch subscribe, target package is not active");
            return;
        }

        try {
            // PushResponse calls can throw RemoteException; such failures are logged and dropped
            // without retry.
            response.onSubscribeResult(app, result.toBundle());
        } catch (RemoteException e) {
            Log.e(TAG, "Fail to dispatch subscribe", e);
        }
    }

    public void dispatchUnsubscribeResult(final String app, PushResult result) {
        sendUnsubscribeResult(findCallback(app), app, result);
    }

    private void sendUnsubscribeResult(PushResponse response, final String app, PushResult result) {
        if (response == null) {
            Log.w(TAG, "Fail to dispatch unsubscribe, target package is not active");
            return;
        }

        try {
            // The alias mapping is removed only after the callback returned normally; a
            // RemoteException leaves it in place.
            response.onUnsubscribeResult(app, result.toBundle());
            // clean alias
            aliasToApp.remove(app);
        } catch (RemoteException e) {
            Log.e(TAG, "Fail to dispatch unsubscribe", e);
        }
    }

    public void dispatchPushMessage(final String app, PushMessage message) {
        sendPushMessage(findCallback(app), app, message);
    }

    private void sendPushMessage(PushResponse response, final String app, PushMessage message) {
        if (response == null) {
            Log.w(TAG, "Fail to dispatch push event, target package is not active");
            return;
        }
        try {
            response.onMessage(app, message.toBundle());
        } catch (RemoteException e) {
            Log.e(TAG, "Fail to dispatch push event", e);
        }
    }

    private static class PushServiceManagerHolder {
        /**
         * Created on the first getInstance call, whose constructor also installs the SDK callback.
         */
        static final PushServiceManager INSTANCE =
                new PushServiceManager(org.hapjs.runtime.Runtime.m().o());
    }
}
