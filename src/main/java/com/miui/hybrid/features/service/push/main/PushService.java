/*
 * Bound service whose binder forwards remote push requests to the PushServiceManager singleton.
 * register stores a PushResponse callback for a package, subscribe passes the topic to
 * registerAlias, and unsubscribe calls unsubscribePush.
 */
package com.miui.hybrid.features.service.push.main;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.miui.hybrid.features.service.push.PushRequest;
import com.miui.hybrid.features.service.push.PushResponse;

public class PushService extends Service {
    private PushRequest.PushRequestStub binder = new PushRequest.PushRequestStub() {
        @Override
        public void register(String pkg, PushResponse response) throws RemoteException {
            PushServiceManager.getInstance().addCallback(pkg, response);
        }

        @Override
        public void subscribe(String pkg, String topic) throws RemoteException {
            PushServiceManager.getInstance().registerAlias(pkg, topic);
        }

        @Override
        public void unsubscribe(String pkg, String topic) throws RemoteException {
            PushServiceManager.getInstance().unsubscribePush(pkg, topic);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Every client that binds receives the same stub instance, created once with the service.
        return binder;
    }

}
