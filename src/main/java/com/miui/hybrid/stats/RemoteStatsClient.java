/*
 * Forwards stats calls to a service in the host package over a Messenger. Each public call only
 * posts a message to a private handler thread, and state, messenger and the pending list change
 * only there. While not connected, incoming records are copied into a pending list and a bind
 * request is posted. On connect the list is replayed in arrival order; if bindService fails, the
 * list is discarded. Local handler codes 0–6 differ from the codes sent to the service: 1 init, 2
 * calculate, 3 count.
 */
package com.miui.hybrid.stats;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hapjs.runtime.p;

/**
 * 绑定宿主应用的统计服务，通过 Messenger 转发统计事件
 */
public class RemoteStatsClient implements StatsSink {
    private Context context;
    // 0: not bound, 1: connecting, 2: connected
    private int state;
    private Messenger messenger;
    private HandlerThread handlerThread;
    private Handler handler;
    private String hostPackage;

    /**
     * The binder callbacks only post messages 2 and 3, so connection state changes on the handler
     * thread, not on the thread delivering the callbacks.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            handler.obtainMessage(2, service).sendToTarget();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            handler.obtainMessage(3).sendToTarget();
        }
    };

    /**
     * Starts the "RpkStats" thread at once. state begins at 0, and the host package is read once
     * from p.a().c() for every later bind.
     */
    public RemoteStatsClient() {
        state = 0;
        handlerThread = new HandlerThread("RpkStats");
        handlerThread.start();
        handler = new MessageHandler(handlerThread.getLooper());
        hostPackage = p.a().c();
    }

    /**
     * state moves to 1 before binding, so repeated bind requests are ignored. A false return from
     * bindService puts it back to 0, and the handler then drops everything pending.
     */
    private void bindService(Context context, ServiceConnection serviceConnection) {
        if (state == 0) {
            state = 1;
            if (!context.bindService(createBindIntent(), serviceConnection, Context.BIND_AUTO_CREATE)) {
                state = 0;
            }
        }
    }

    /**
     * Acts only when connected: it unbinds, clears the messenger and returns to state 0. It runs
     * for handler message 1.
     */
    private void unbindService() {
        if (state == 2) {
            state = 0;
            context.unbindService(serviceConnection);
            messenger = null;
            state = 0;
        }
    }

    /**
     * The action is scoped by setPackage: for host "com.example.host" it is
     * "com.example.host.action.CARD_STATS", with the default category.
     */
    private Intent createBindIntent() {
        Intent intent = new Intent();
        intent.setPackage(hostPackage);
        intent.setAction(hostPackage + ".action.CARD_STATS");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    /**
     * Returns the messenger only in state 2. In state 0 it posts a bind request and returns null.
     * In state 1 a bind is already under way, so it just returns null.
     */
    private Messenger ensureMessenger() {
        switch (state) {
            case 1:
                return null;
            case 2:
                return messenger;
            case 0:
                // request binding to the service
                handler.sendEmptyMessage(0);
                return null;
            default:
                return null;
        }
    }

    @Override
    public void init(Context context, String packageName, String appId) throws StatsException {
        // The context saved here is the one the bind step later passes to bindService.
        this.context = context;
        Object[] objs = {packageName, appId};
        handler.obtainMessage(6, objs).sendToTarget();
    }

    @Override
    public void recordCalculateEvent(String packageName, String category, String key, long value,
                                     Map<String, String> params) throws StatsException {
        // value is boxed into the array and unboxed as Long by the handler. params must be a
        // HashMap or null because the send step casts it.
        Object[] objs = {packageName, category, key, value, params};
        handler.obtainMessage(4, objs).sendToTarget();
    }

    @Override
    public void recordCountEvent(String packageName, String category, String key,
                                 Map<String, String> params) throws StatsException {
        Object[] objs = {packageName, category, key, params};
        handler.obtainMessage(5, objs).sendToTarget();
    }

    /**
     * Sends remote code 1 with "package" and "appId". A RemoteException is logged and the init is
     * not retried.
     */
    private void sendInitMessage(String packageName, String appId) {
        Messenger messenger = ensureMessenger();
        if (messenger != null) {
            Message message = Message.obtain();
            message.what = 1;
            Bundle bundle = new Bundle();
            bundle.putString("package", packageName);
            bundle.putString("appId", appId);
            message.setData(bundle);
            try {
                messenger.send(message);
            } catch (RemoteException e) {
                Log.e("RpkStatsProviderImpl", "Fail to init stats", e);
            }
        }
    }

    private void sendCalculateEvent(String packageName, String category, String key, long value,
                                    Map<String, String> params) {
        Messenger messenger = ensureMessenger();
        if (messenger != null) {
            Message message = Message.obtain();
            message.what = 2;
            Bundle bundle = new Bundle();
            bundle.putString("package", packageName);
            bundle.putString("category", category);
            bundle.putString("key", key);
            bundle.putLong("value", value);
            // The cast lets the map travel in the Bundle as Serializable. Any other Map type
            // throws ClassCastException here, on the handler thread.
            bundle.putSerializable("params", (HashMap) params);
            message.setData(bundle);
            try {
                messenger.send(message);
            } catch (RemoteException e) {
                Log.e("RpkStatsProviderImpl", "Fail to record calculate event", e);
            }
        }
    }

    private void sendCountEvent(String packageName, String category, String key, Map<String, String> params) {
        Messenger messenger = ensureMessenger();
        if (messenger != null) {
            Message message = Message.obtain();
            message.what = 3;
            Bundle bundle = new Bundle();
            bundle.putString("package", packageName);
            bundle.putString("category", category);
            bundle.putString("key", key);
            bundle.putSerializable("params", (HashMap) params);
            message.setData(bundle);
            try {
                messenger.send(message);
            } catch (RemoteException e) {
                Log.e("RpkStatsProviderImpl", "Fail to record count event", e);
            }
        }
    }

    private class MessageHandler extends Handler {
        /**
         * Holds copies of init and record messages that arrived before the connection; only the
         * handler thread touches it.
         */
        private List<Message> pendingMessages;

        MessageHandler(Looper looper) {
            super(looper);
            pendingMessages = new ArrayList<>();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: // bind service
                    bindService(context, serviceConnection);
                    // If binding could not start, state is back at 0 and the queued messages are
                    // recycled and dropped. In state 1 or 2 the list is kept.
                    if (state == 0) {
                        for (Message pendingMessage : pendingMessages) {
                            pendingMessage.recycle();
                        }
                        pendingMessages.clear();
                    }
                    break;
                case 1: // unbind service
                    unbindService();
                    break;
                case 2: // service connected
                    IBinder binder = (IBinder) msg.obj;
                    messenger = new Messenger(binder);
                    state = 2;
                    // Replay happens after state becomes 2, so each pending message takes the send
                    // branch instead of being queued again. For example, an init and two counts
                    // posted before connecting go out as remote codes 1, 3, 3.
                    if (!pendingMessages.isEmpty()) {
                        for (Message pendingMessage : pendingMessages) {
                            handleMessage(pendingMessage);
                            pendingMessage.recycle();
                        }
                        pendingMessages.clear();
                    }
                    break;
                case 3: // service disconnected
                    // The pending list is left alone here; the next record posts a new bind
                    // through ensureMessenger.
                    messenger = null;
                    state = 0;
                    break;
                case 4: // record calculate event
                    if (state != 2) {
                        // Message.obtain(msg) makes a copy, because the looper recycles the
                        // original once handleMessage returns.
                        pendingMessages.add(Message.obtain(msg));
                        ensureMessenger();
                    } else {
                        Object[] objs = (Object[]) msg.obj;
                        sendCalculateEvent((String) objs[0], (String) objs[1], (String) objs[2],
                                (Long) objs[3], (Map<String, String>) objs[4]);
                    }
                    break;
                case 5: // record count event
                    if (state != 2) {
                        pendingMessages.add(Message.obtain(msg));
                        ensureMessenger();
                    } else {
                        Object[] objs = (Object[]) msg.obj;
                        sendCountEvent((String) objs[0], (String) objs[1], (String) objs[2],
                                (Map<String, String>) objs[3]);
                    }
                    break;
                case 6: // init
                    if (state != 2) {
                        pendingMessages.add(Message.obtain(msg));
                        ensureMessenger();
                    } else {
                        Object[] objs = (Object[]) msg.obj;
                        sendInitMessage((String) objs[0], (String) objs[1]);
                    }
                    break;
            }
        }
    }
}
