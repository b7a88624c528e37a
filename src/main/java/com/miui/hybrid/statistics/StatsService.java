/*
 * Exposes IStatsService to other processes and passes each accepted event to StatsManager for
 * asynchronous processing. sendEvent runs on a binder thread and checks the caller's uid with m.a
 * before recording. After recording it calls org.hapjs.k.b with that uid.
 */
package com.miui.hybrid.statistics;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import org.hapjs.runtime.m;

/**
 * <p/>
 * Receives statistics events sent from other processes.
 */
public class StatsService extends Service {

    private final IStatsService.StatsServiceStub stub = new IStatsService.StatsServiceStub() {

        @Override
        public void sendEvent(RecordEvent event) throws RemoteException {
            // A false result drops the event with a warning, and the binder call still returns
            // normally.
            if (!m.a(StatsService.this, getCallingUid())) {
                Log.w("StatsService", "signature not match");
                return;
            }

            StatsManager.getInstance(StatsService.this).record(event);

            org.hapjs.k.b.a().a(StatsService.this.getApplicationContext(), getCallingUid(), StatsService.class);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return stub;
    }
}
