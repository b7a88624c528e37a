/*
 * Connects the PushClient singleton to a single PushEventListener and tracks subscription state
 * per app. The constructor installs an anonymous PushCallback on PushClient. Every incoming
 * message, subscribe result or unsubscribe result then goes through synchronized handlers, which
 * cancel the matching timeout, update the cache of successful subscriptions and notify the
 * listener. Timeouts are Runnables posted on a main-looper Handler and kept in pendingSubscribes
 * or pendingUnsubscribes, keyed by app. setListener must be called before any subscribe or
 * incoming event, because the listener is used without a null check.
 */
package com.miui.hybrid.features.service.push.impl;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.miui.hybrid.features.service.push.PushCallback;
import com.miui.hybrid.features.service.push.PushClient;
import com.miui.hybrid.features.service.push.PushEventListener;
import com.miui.hybrid.features.service.push.PushMessageEvent;
import com.miui.hybrid.features.service.push.SubscribeEvent;

import java.util.HashMap;
import java.util.Map;

public class PushChannel {
    private static final String TAG = "PushManagerImpl";

    private PushEventListener listener;
    private PushCallback callback = new PushCallback() {
        @Override
        public void onMessage(String app, PushMessage message) {
            Log.d(TAG, "onPushEvent: app=" + app + ", message=" + message);
            dispatchMessage(app, message);
        }

        @Override
        public void onSubscribeResult(String app, PushResult result) {
            Log.d(TAG, "onPushSubscription: app=" + app + ", message=" + result);
            handleSubscribeResult(app, result);
        }

        @Override
        public void onUnsubscribeResult(String app, PushResult result) {
            Log.d(TAG, "onPushSubscription: app=" + app + ", message=" + result);
            handleUnsubscribeResult(app, result);
        }
    };
    /**
     * Holds successful subscribe results keyed by app. A hit lets subscribe answer at once, and a
     * successful unsubscribe removes the entry.
     */
    private Map<String, PushResult> subscriptions = new HashMap<>();
    /**
     * Posts timeout tasks on the main looper, so a timeout result is delivered on the main thread
     * whichever thread called subscribe.
     */
    private Handler handler;
    private Map<String, Runnable> pendingSubscribes;
    private Map<String, Runnable> pendingUnsubscribes;

    public PushChannel() {
        PushClient.getInstance().setCallback(callback);
        handler = new Handler(Looper.getMainLooper());
        pendingSubscribes = new HashMap<>();
        pendingUnsubscribes = new HashMap<>();
    }

    public void setListener(PushEventListener listener) {
        this.listener = listener;
    }

    public void disconnect() {
        PushClient.getInstance().disconnect();
    }

    public synchronized void subscribe(final String app, long timeout) {
        Log.i(TAG, "subscribe: " + app);
        // A cached success short-circuits: the listener receives the stored result again, and no
        // request goes to PushClient.
        PushResult result = subscriptions.get(app);
        if (result != null) {
            handleSubscribeResult(app, result);
            return;
        }
        Runnable timeoutTask = new Runnable() {
            @Override
            public void run() {
                handleSubscribeResult(app, PushResult.TIMEOUT);
            }
        };
        handler.postDelayed(timeoutTask, timeout);
        // If subscribe is called twice for the same app before a reply, only the newer timeout is
        // kept. The older one is cancelled, so the listener is not told TIMEOUT for it.
        Runnable previousTask = pendingSubscribes.put(app, timeoutTask);
        if (previousTask != null) {
            handler.removeCallbacks(previousTask);
        }
        subscribeToPush(app);
    }

    public synchronized void unsubscribe(final String app, long timeout) {
        Log.i(TAG, "unsubscribe:" + app);
        Runnable timeoutTask = new Runnable() {
            @Override
            public void run() {
                handleUnsubscribeResult(app, PushResult.TIMEOUT);
            }
        };
        handler.postDelayed(timeoutTask, timeout);
        pendingUnsubscribes.put(app, timeoutTask);
        unsubscribeFromPush(app);
    }

    private synchronized void dispatchMessage(String app, PushMessage message) {
        listener.onMessage(app, PushMessageEvent.create(message));
    }


    /**
     * Both the real callback and the timeout task call this method. Example: subscribe("a", 3000)
     * with no reply within 3000 ms runs it with TIMEOUT (code 204). That code is not a success, so
     * nothing is cached and the listener gets a failed SubscribeEvent.
     */
    private synchronized void handleSubscribeResult(String app, PushResult result) {
        Runnable runnable = pendingSubscribes.remove(app);
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        if (result.isSuccess()) {
            subscriptions.put(app, result);
        }
        listener.onSubscribeResult(app, SubscribeEvent.create(result));
    }

    private synchronized void handleUnsubscribeResult(String app, PushResult result) {
        Runnable runnable = pendingUnsubscribes.remove(app);
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        if (result.isSuccess()) {
            subscriptions.remove(app);
        }
        listener.onUnsubscribeResult(app, SubscribeEvent.create(result));
    }

    private void subscribeToPush(final String app) {
        PushClient.getInstance().subscribe(app);
    }

    private void unsubscribeFromPush(final String app) {
        PushClient.getInstance().unsubscribe(app);
    }
}
