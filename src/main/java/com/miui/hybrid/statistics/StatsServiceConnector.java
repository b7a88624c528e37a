/*
 * Routes events from any process to StatsManager. It calls StatsManager directly when StatsService
 * is declared in the current process, and otherwise goes over a binder connection to that service.
 * One HandlerThread serializes the connection work: binding, queuing events until
 * onServiceConnected arrives, replaying them, and unbinding after idle time. Because of this,
 * connectionState, remoteService and pendingEvents change only on that thread after construction.
 * SerialIdFactory also uses this thread through getHandlerThread.
 */
package com.miui.hybrid.statistics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.miui.hybrid.system.SystemInfo;
import com.miui.hybrid.utils.EntranceProcessUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Connection helper for {@link StatsService};
 */
public class StatsServiceConnector {
    private static volatile StatsServiceConnector instance;

    private static final int CONNECTION_STATE_DISCONNECTED = 0;
    private static final int CONNECTION_STATE_CONNECTING = 1;
    private static final int CONNECTION_STATE_CONNECTED = 2;

    private static final int MSG_DISPATCH_EVENT = 0;
    private static final int MSG_SERVICE_CONNECTED = 1;
    private static final int MSG_SERVICE_DISCONNECTED = 2;
    private static final int MSG_UNBIND_SERVICE = 3;

    // idle time before the service is unbound
    private static final long UNBIND_DELAY_MILLIS = 300000L;

    /**
     * Stays non-null after a disconnect, which makes a later bindStatsService restart the service
     * instead of binding again.
     */
    private ServiceConnection connection;
    private IStatsService remoteService;
    private int connectionState = CONNECTION_STATE_DISCONNECTED;

    private String packageName;
    private final Context appContext;

    private final Handler handler;
    private HandlerThread handlerThread;
    /**
     * True when the service's declared process equals EntranceProcessUtils.a(); events then never
     * cross a binder.
     */
    private boolean localService;
    /**
     * Only when this is set does idle time lead to unbinding.
     */
    private boolean periodicEnabled;

    private final List<RecordEvent> pendingEvents = new ArrayList<>();

    public static StatsServiceConnector getInstance(Context context) {
        return getInstance(context, context.getPackageName());
    }

    /**
     * The first call fixes the instance; the packageName given on later calls has no effect.
     */
    public static StatsServiceConnector getInstance(Context context, String packageName) {
        if (instance == null) {
            synchronized (StatsServiceConnector.class) {
                if (instance == null) {
                    instance = new StatsServiceConnector(context, packageName);
                }
            }
        }
        return instance;
    }

    private StatsServiceConnector(Context context, String packageName) {
        appContext = context.getApplicationContext();
        this.packageName = packageName;
        this.localService = isServiceInCurrentProcess(context);
        this.periodicEnabled = EntranceProcessUtils.isEntranceProcess(context);

        handlerThread = new HandlerThread("HybridStats");
        handlerThread.start();

        handler = new MessageHandler(handlerThread.getLooper());

        // In the remote case binding starts at once, on the constructing thread, before any event
        // is dispatched.
        if (!localService) {
            bindStatsService(context);
        }
    }

    private boolean isServiceInCurrentProcess(Context context) {
        ServiceInfo info = null;
        try {
            info = context.getPackageManager().getServiceInfo(
                    new ComponentName(packageName, StatsService.class.getName()), 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (info == null) {
            return false;
        }
        // A package without a StatsService declaration gives false here, so events take the binder
        // path.
        return TextUtils.equals(info.processName, EntranceProcessUtils.a());
    }

    public void dispatchEvent(RecordEvent event, boolean sync) {
        // On non-global builds nothing is sent unless SystemInfo.shouldUploadLog allows it; global
        // builds skip that check.
        if (!SystemInfo.isGlobalBuild() && !SystemInfo.shouldUploadLog(appContext)) {
            return;
        }

        if (localService) {
            StatsManager.getInstance(appContext).record(event, sync);
        } else if (sync) {
            // The sync branch calls the remote service on the caller's thread only if it is
            // already connected. Otherwise it falls back to the queued path, like an async call.
            if (remoteService != null) {
                try {
                    remoteService.sendEvent(event);
                } catch (RemoteException e) {
                    Log.e("HybridStatsHelper", "Fail to record event " + event);
                }
            } else {
                Message.obtain(handler, MSG_DISPATCH_EVENT, event).sendToTarget();
            }
        } else {
            Message.obtain(handler, MSG_DISPATCH_EVENT, event).sendToTarget();
        }
    }

    HandlerThread getHandlerThread() {
        return handlerThread;
    }

    private void bindStatsService(Context context) {
        // Requests arriving while connecting or connected are ignored, so a burst of queued events
        // causes one bind.
        if (connectionState != CONNECTION_STATE_CONNECTING
                && connectionState != CONNECTION_STATE_CONNECTED) {
            connectionState = CONNECTION_STATE_CONNECTING;
            Intent intent = new Intent();
            intent.setClassName(packageName, StatsService.class.getName());
            if (connection == null) {
                connection = new StatsConnection();
                // If binding is refused, every queued event is dropped, including the one that
                // triggered this bind.
                if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                    connection = null;
                    connectionState = CONNECTION_STATE_DISCONNECTED;
                    pendingEvents.clear();
                }
            } else {
                // The earlier connection stays registered after a disconnect, so starting the
                // service is enough for the system to deliver a new onServiceConnected through it.
                context.startService(intent);
            }
        } else {
            Log.w("HybridStatsHelper", "Ignore repeat bind request.");
        }
    }

    private void unbindStatsService() {
        if (connectionState == CONNECTION_STATE_CONNECTED) {
            connectionState = CONNECTION_STATE_DISCONNECTED;
            remoteService = null;
            // After this, the next event finds remoteService null, queues itself and rebinds with
            // a new StatsConnection.
            appContext.unbindService(connection);
            connection = null;
        }
    }

    private void schedulePeriodicFlush() {
        if (periodicEnabled) {
            // Each send attempt pushes the unbind back, so the service is unbound 300000 ms after
            // the last attempt.
            handler.removeMessages(MSG_UNBIND_SERVICE);
            handler.sendEmptyMessageDelayed(MSG_UNBIND_SERVICE, UNBIND_DELAY_MILLIS);
        }
    }

    private void onServiceBound(IStatsService service) {
        connectionState = CONNECTION_STATE_CONNECTED;
        remoteService = service;

        // Replaying through dispatchEvent sends queued events in arrival order now that
        // remoteService is set, and restarts the idle timer.
        for (RecordEvent event : pendingEvents) {
            dispatchEvent(event);
        }
        pendingEvents.clear();
    }

    private void dispatchEvent(RecordEvent event) {
        if (remoteService != null) {
            try {
                remoteService.sendEvent(event);
            } catch (RemoteException e) {
                Log.e("HybridStatsHelper", "Fail to record event.", e);
            }
            schedulePeriodicFlush();
        } else {
            // The event waits here until onServiceBound replays it; bindStatsService ignores the
            // call if a bind is already in progress.
            pendingEvents.add(event);
            bindStatsService(appContext);
        }
    }

    private void resetConnection() {
        connectionState = CONNECTION_STATE_DISCONNECTED;
        remoteService = null;
    }

    private class StatsConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            IStatsService remoteService = IStatsService.StatsServiceStub.asInterface(service);

            // Connection callbacks are forwarded as messages, so state changes happen on the
            // handler thread in order with event dispatch.
            Message.obtain(handler, MSG_SERVICE_CONNECTED, remoteService).sendToTarget();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message.obtain(handler, MSG_SERVICE_DISCONNECTED).sendToTarget();
        }
    }

    private class MessageHandler extends Handler {
        MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DISPATCH_EVENT:
                    if (msg.obj instanceof RecordEvent) {
                        dispatchEvent((RecordEvent) msg.obj);
                    }
                    break;
                case MSG_SERVICE_CONNECTED:
                    if (msg.obj instanceof IStatsService) {
                        onServiceBound((IStatsService) msg.obj);
                    }
                    break;
                case MSG_SERVICE_DISCONNECTED:
                    resetConnection();
                    break;
                case MSG_UNBIND_SERVICE:
                    unbindStatsService();
                    break;
            }
        }
    }
}
