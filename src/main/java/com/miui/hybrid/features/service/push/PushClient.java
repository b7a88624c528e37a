/*
 * Keeps one process-wide binding to PushService and relays subscribe and unsubscribe calls to it
 * over the PushRequest binder interface. A call made while the service is not connected starts a
 * bind if none is in progress and is stored as a deferred task. onServiceConnected registers this
 * client's id together with the response binder, then runs the deferred task. Replies from the
 * service come back through the PushResponse stub, which converts each bundle and passes it to the
 * callback set by setCallback.
 */
package com.miui.hybrid.features.service.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.miui.hybrid.features.service.push.impl.PushMessage;
import com.miui.hybrid.features.service.push.impl.PushResult;
import com.miui.hybrid.features.service.push.main.PushService;

import java.util.Vector;

import org.hapjs.common.utils.u;

public class PushClient {
    private static final String TAG = "PushClient";

    private static final int UNBIND = 1;
    private static final int CONNECTING = 2;
    private static final int CONNECTED = 3;

    private int connectionState = UNBIND;
    private Vector<Runnable> pendingTasks = new Vector<Runnable>();
    private Context context;
    private String clientId;
    private PushRequest service;

    private PushCallback callback;

    /**
     * The holder class is loaded on the first getInstance call, so the client and its application
     * context are created lazily and only once.
     */
    private static class InstanceHolder {
        static final PushClient INSTANCE = new PushClient(org.hapjs.runtime.Runtime.m().o());
    }

    public static PushClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
        clientId = u.a();
    }

    /**
     * Setting the callback also starts binding; any result that arrives while the callback is
     * still null is dropped by the response stub.
     */
    public void setCallback(PushCallback callback) {
        this.callback = callback;
        bindPushService();
    }

    private void bindPushService() {
        if (connectionState == CONNECTED
                || connectionState == CONNECTING) {
            return;
        }

        Log.d(TAG, "bindService: ");
        connectionState = CONNECTING;
        Intent serviceIntent = new Intent();
        serviceIntent.setClass(context, PushService.class);
        // When bindService returns false, no connection will follow, so the state goes back to
        // UNBIND and the next call can try again.
        if (!context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)) {
            connectionState = UNBIND;
            Log.e(TAG, "failed to bind PushService");
        }
    }

    public void disconnect() {
        unbindPushService();
    }

    private void unbindPushService() {
        if (connectionState != CONNECTED
                && connectionState != CONNECTING) {
            return;
        }
        // unbindService throws IllegalArgumentException when the connection is no longer
        // registered; that case is only logged, and the state is reset anyway.
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "PushService is not bound", e);
        }
        connectionState = UNBIND;
        service = null;

        Log.d(TAG, "unbindService: ");
    }

    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                IBinder obj) {
            Log.d(TAG, "onServiceConnected: ");

            connectionState = CONNECTED;
            service = PushRequest.PushRequestStub.asInterface(obj);

            try {
                // register sends clientId and the response binder; a RemoteException is only
                // printed, and the deferred tasks still run.
                service.register(clientId, responseCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            // The state is already CONNECTED when the deferred tasks run, so a rerun subscribe or
            // unsubscribe goes straight to the service instead of queuing itself again.
            for (Runnable pendingTask : pendingTasks) {
                pendingTask.run();
            }
            pendingTasks.clear();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Log.d(TAG, "onServiceDisconnected: ");

            // Losing the service goes through the normal unbind and leaves the state at UNBIND, so
            // the next call's ensureBound binds again.
            unbindPushService();
        }
    };

    private PushResponse responseCallback = new PushResponse.PushResponseStub() {

        @Override
        public void onMessage(String clientId, Bundle msg) throws RemoteException {
            if (callback != null) {
                callback.onMessage(clientId, PushMessage.fromBundle(msg));
            }
        }

        @Override
        public void onSubscribeResult(String clientId, Bundle result)
                throws RemoteException {
            if (callback != null) {
                callback.onSubscribeResult(clientId, PushResult.fromBundle(result));
            }
        }

        @Override
        public void onUnsubscribeResult(String clientId, Bundle result)
                throws RemoteException {
            if (callback != null) {
                callback.onUnsubscribeResult(clientId, PushResult.fromBundle(result));
            }
        }
    };

    public void subscribe(final String pkgName) {
        if (!ensureBound()) {
            setPendingTask(new Runnable() {
                @Override
                public void run() {
                    subscribe(pkgName);
                }
            });
            return;
        }

        try {
            service.subscribe(clientId, pkgName);
        } catch (RemoteException e) {
            Log.e(TAG, "Fail to subscribe push", e);
        }
    }

    public void unsubscribe(final String pkgName) {
        if (!ensureBound()) {
            setPendingTask(new Runnable() {
                @Override
                public void run() {
                    unsubscribe(pkgName);
                }
            });
            return;
        }

        try {
            service.unsubscribe(clientId, pkgName);
        } catch (RemoteException e) {
            Log.e(TAG, "Fail to unsubscribe push", e);
        }
    }

    private boolean ensureBound() {
        if (connectionState != CONNECTED || service == null) {
            if (connectionState == UNBIND) {
                Log.i(TAG, "checkIsBound: need to rebind");
                bindPushService();
            }
            return false;
        }
        return true;
    }

    /**
     * Only the latest deferred call is kept: queuing an unsubscribe while a subscribe is waiting
     * replaces the subscribe.
     */
    private void setPendingTask(Runnable task) {
        pendingTasks.clear();
        pendingTasks.add(task);
    }
}
