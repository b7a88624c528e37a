/*
 * Sends geolocation calls to a remote service over Messenger IPC when the caller is in card mode,
 * the isDebugMode flag is off and fine location permission is missing; every other call goes to
 * the superclass. Card requests are posted to a private HandlerThread, and all connection state,
 * including the queued set and the pending map, is read and written only on that thread, so plain
 * HashMap and HashSet need no locking. A request first triggers a bind and waits in queuedRequests
 * until the binder arrives. It is then sent with a fresh id and kept in pendingRequests until a
 * reply carrying that id comes back. The binding is dropped when the last pending reply arrives,
 * when the remote disconnects, or when debug mode is toggled.
 */
package com.miui.hybrid.features.miui.geolocation;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.hapjs.runtime.HapEngine;
import org.hapjs.runtime.p;
import org.json.JSONException;
import org.json.JSONObject;

public class Geolocation extends org.hapjs.features.Geolocation {
    /**
     * Shared by all instances; getAndIncrement gives each sent request a distinct id, and after
     * Integer.MAX_VALUE the ids wrap to negative values.
     */
    private static final AtomicInteger requestIdGenerator = new AtomicInteger();

    /**
     * The context that performed the bind, kept so releaseConnection can unbind through the same
     * one.
     */
    private Context context;
    private ServiceConnection serviceConnection;
    private Messenger serviceMessenger;
    private Messenger replyMessenger;

    /**
     * True from bindService until the binder arrives or the connection is released, so a second
     * bind is not started while one is in flight.
     */
    private boolean connecting;

    /**
     * Requests already sent, keyed by requestId and waiting for a reply; when a reply empties this
     * map the binding is released.
     */
    private Map<Integer, af> pendingRequests = new HashMap<>();
    /**
     * Requests that arrived before the binder; handleServiceConnected sends them and then clears
     * the set.
     */
    private Set<af> queuedRequests = new HashSet<>();

    private HandlerThread handlerThread;
    private Handler handler;

    /**
     * Starts the worker thread at once, so card requests can be posted from the first call.
     */
    public Geolocation() {
        handlerThread = new HandlerThread("GeolocationHandlerThread");
        handlerThread.start();
        handler = new GeolocationHandler(handlerThread.getLooper());
    }

    @Override
    public ag a(af request) throws JSONException {
        // The test runs on every call, so once the permission is granted, later calls from the
        // same card go to the superclass.
        if (shouldUseCardHandler(request)) {
            return invokeForCard(request);
        } else {
            return super.a(request);
        }
    }

    private boolean shouldUseCardHandler(af request) {
        boolean isCard = HapEngine.getInstance(request.e().b()).isCardMode();
        boolean isDebugMode = p.a().b();
        // Example: a card with fine location granted gets false and uses the superclass path; a
        // card without it, outside debug mode, gets true.
        return isCard && !isDebugMode && !hasLocationPermission(request.e().a());
    }

    private boolean hasLocationPermission(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    private ag invokeForCard(af request) throws JSONException {
        String action = request.a();
        Log.d("Geolocation", "invokeInnerForCard action=" + action);
        switch (action) {
            case "getLocation":
            case "getLocationType":
            case "subscribe":
            case "unsubscribe":
                // Posting keeps connection state on the handler thread; the caller gets ag.a at
                // once, and the remote result is later passed to request.d().a(...).
                Message.obtain(handler, GeolocationHandler.MSG_DISPATCH_REQUEST, request).sendToTarget();
                return ag.a;
            case "getSupportedCoordTypes":
                // Answered synchronously by the superclass, with no remote call.
                return super.a(request);
            default:
                // Any other action returns ag.e without touching the remote service.
                return ag.e;
        }
    }

    /**
     * Runs on the handler thread after onServiceConnected. replyMessenger wraps the same handler
     * so replies return to this thread, and queued requests go out in HashSet iteration order, not
     * arrival order.
     */
    private void handleServiceConnected(IBinder service) {
        connecting = false;
        serviceMessenger = new Messenger(service);
        replyMessenger = new Messenger(handler);
        for (af request : queuedRequests) {
            sendToRemote(request);
        }
        queuedRequests.clear();
    }

    /**
     * Each pending request with a non-null d() receives code 200 before releaseConnection clears
     * the map.
     */
    private void handleRemoteDisconnected() {
        ag response = new ag(200, "remote disconnected");
        for (af request : pendingRequests.values()) {
            if (request.d() != null) {
                request.d().a(response);
            }
        }
        releaseConnection(false);
    }

    /**
     * Binds first; if the binder is already present the request goes out now, otherwise it waits
     * in queuedRequests for handleServiceConnected.
     */
    private void dispatchRequest(af request) {
        bindRemoteService(request.e().a());
        if (serviceMessenger != null) {
            sendToRemote(request);
        } else {
            queuedRequests.add(request);
        }
    }

    private void bindRemoteService(Context context) {
        // Only one bind at a time: a bind in flight or a live binder returns here, so repeated
        // requests share one connection.
        if (connecting || serviceMessenger != null) {
            return;
        }

        // ServiceConnection callbacks run on the main thread, so they only repost to the handler
        // and the state stays on one thread.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Message.obtain(handler, GeolocationHandler.MSG_ON_SERVICE_CONNECTED, service).sendToTarget();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Message.obtain(handler, GeolocationHandler.MSG_ON_SERVICE_DISCONNECTED).sendToTarget();
            }
        };

        this.context = context;
        // An explicit action plus a package, so only a service in that package can match the bind.
        Intent intent = new Intent("com.miui.hybrid.action.GEOLOCATION");
        intent.setPackage("com.miui.hybrid");
        this.context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        connecting = true;
    }

    /**
     * Returns ag.a on success or the error response, which is also passed to request.d() when
     * present; on either failure nothing is stored in pendingRequests.
     */
    private ag sendToRemote(af request) {
        String jsonParams;
        try {
            jsonParams = request.c().toString();
        } catch (JSONException e) {
            Log.e("Geolocation", "failed to getJSONParams", e);
            // Code 202 marks unreadable params, separate from the 200 used for IPC failures.
            ag response = new ag(202, "failed to getJSONParams");
            if (request.d() != null) {
                request.d().a(response);
            }
            return response;
        }

        Bundle message = new Bundle();
        String packageName = request.e().b();
        message.putString("pkg", packageName);
        message.putString("action", request.a());
        message.putString("rawParams", jsonParams);
        message.putInt("instanceId", request.i());
        org.hapjs.bridge.e callback = request.d();
        // Tells the remote whether a result is still wanted: false when d() is null or its a()
        // returns false.
        message.putBoolean("isCallbackValid", callback != null && callback.a());
        // Example: the first request sent by the process gets 0 and the next gets 1; the id comes
        // back in the reply's requestId.
        Integer requestId = requestIdGenerator.getAndIncrement();
        message.putInt("requestId", requestId);

        Message msg = Message.obtain();
        msg.setData(message);
        // Replies sent to replyTo reach the handler thread, where a message whose what is
        // MSG_HANDLE_RESPONSE is routed to handleResponse.
        msg.replyTo = replyMessenger;

        try {
            serviceMessenger.send(msg);
        } catch (RemoteException e) {
            Log.e("Geolocation", "failed to send request, pkg=" + packageName + ", action=" + request.a(), e);
            ag response = new ag(200, "failed to send request to remote");
            if (request.d() != null) {
                request.d().a(response);
            }
            return response;
        }

        // Stored only after a successful send, so a failed send leaves nothing waiting for a
        // reply.
        pendingRequests.put(requestId, request);
        return ag.a;
    }

    /**
     * Matches a reply to its request by requestId and removes it; a null bundle, or an id that is
     * unknown or already answered, is ignored.
     */
    private void handleResponse(Bundle data) {
        if (data == null) {
            return;
        }

        String jsonResponse = data.getString("response");
        int requestId = data.getInt("requestId");
        af request = pendingRequests.remove(requestId);
        if (request == null) {
            return;
        }

        if (request.d() != null) {
            try {
                // The reply body is JSON parsed into ag; a parse failure is reported with code 200
                // instead.
                ag response = ag.a(new JSONObject(jsonResponse));
                request.d().a(response);
            } catch (JSONException e) {
                Log.e("Geolocation", "failed to parse response", e);
                ag response = new ag(200, "failed to parse response");
                request.d().a(response);
            }
        }

        // Example: ids 4 and 5 are pending; reply 4 leaves 5 and keeps the binding, then reply 5
        // empties the map and unbinds.
        if (pendingRequests.isEmpty()) {
            releaseConnection(false);
        }
    }

    /**
     * Resets every connection field so the next dispatchRequest binds again. It unbinds only if a
     * connection object exists, and it discards pending and queued requests.
     */
    private void releaseConnection(boolean releaseHandlerThread) {
        if (serviceConnection != null) {
            context.unbindService(serviceConnection);
        }
        pendingRequests.clear();
        queuedRequests.clear();
        serviceConnection = null;
        serviceMessenger = null;
        replyMessenger = null;
        connecting = false;
        if (releaseHandlerThread) {
            handlerThread.quit();
        }
    }

    @Override
    public String[] a_(af request) {
        // Uses the same test as a(af), so both methods agree on which path a request takes.
        if (shouldUseCardHandler(request)) {
            return null;
        } else {
            return e().b(request.a());
        }
    }

    @Override
    public void a(boolean enable) {
        super.a(enable);
        // Posted so that releaseConnection runs on the handler thread together with the rest of
        // the connection state.
        Message.obtain(handler, GeolocationHandler.MSG_UPDATE_DEBUG_MODE, enable ? 1 : 0, 0).sendToTarget();
    }

    /**
     * The single consumer of all five message kinds, which serialises connection events, requests
     * and replies.
     */
    private class GeolocationHandler extends Handler {
        private static final int MSG_ON_SERVICE_CONNECTED = 0;
        private static final int MSG_ON_SERVICE_DISCONNECTED = 1;
        private static final int MSG_DISPATCH_REQUEST = 2;
        private static final int MSG_HANDLE_RESPONSE = 3;
        private static final int MSG_UPDATE_DEBUG_MODE = 4;

        public GeolocationHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // A message with an unknown what is ignored.
            switch (msg.what) {
                case MSG_ON_SERVICE_CONNECTED:
                    handleServiceConnected((IBinder) msg.obj);
                    break;
                case MSG_ON_SERVICE_DISCONNECTED:
                    handleRemoteDisconnected();
                    break;
                case MSG_DISPATCH_REQUEST:
                    dispatchRequest((af) msg.obj);
                    break;
                case MSG_HANDLE_RESPONSE:
                    handleResponse(msg.getData());
                    break;
                case MSG_UPDATE_DEBUG_MODE:
                    // arg1 is 1 when debug mode was enabled. The connection is released, while the
                    // handler thread is kept for requests after debug mode is disabled again.
                    releaseConnection(false);
                    break;
            }
        }
    }
}
