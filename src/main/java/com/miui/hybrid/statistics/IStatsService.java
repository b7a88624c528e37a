/*
 * Binder contract for passing a RecordEvent from a client process to StatsService, in the usual
 * AIDL stub/proxy shape. A client wraps the service's IBinder with asInterface and calls
 * sendEvent. The proxy marshals the event into a Parcel, and the binder carries it to the stub's
 * onTransact in the service process. There the event is unmarshalled and handed to the service's
 * sendEvent. Both sides rely on the same descriptor string and transaction code, so these must
 * stay in step.
 */
package com.miui.hybrid.statistics;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * <p/>
 * The interface of {@link StatsService}
 */
public interface IStatsService extends IInterface {

    // Base class of IStatsService
    abstract class StatsServiceStub extends Binder implements IStatsService {

        private static final String DESCRIPTOR = "com.miui.hybrid.statistics.IStatsService";

        static final int TRANSACTION_SEND_EVENT = IBinder.FIRST_CALL_TRANSACTION >> 0;

        public StatsServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local object when the binder lives in the same process, so calls skip
         * parceling; otherwise it wraps the binder in a proxy. A null binder gives null.
         */
        public static IStatsService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null)) && (iin instanceof IStatsService)) {
                return (IStatsService) iin;
            }
            return new StatsServiceProxy(obj);
        }

        public static IStatsService getDefaultImpl() {
            return StatsServiceProxy.defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_SEND_EVENT: {
                    // Fails the transaction if the interface token written by the proxy doesn't
                    // match DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    RecordEvent event;
                    // The leading int is a presence marker: 0 means the caller sent null, so the
                    // implementation can receive a null event.
                    if ((0 != data.readInt())) {
                        event = RecordEvent.CREATOR.createFromParcel(data);
                    } else {
                        event = null;
                    }
                    sendEvent(event);
                    // Writing no exception lets the proxy's readException return normally.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        // Proxy that forwards calls to a remote binder
        private static class StatsServiceProxy implements IStatsService {

            private IBinder remote;

            StatsServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            public static IStatsService defaultImpl;

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void sendEvent(RecordEvent event) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((event != null)) {
                        data.writeInt(1);
                        event.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // transact returns false when the remote side did not handle the code; only
                    // then, and only with a default implementation set, is the call routed there
                    // instead.
                    boolean _status = remote.transact(TRANSACTION_SEND_EVENT, data, reply, 0);
                    if (!_status && StatsServiceStub.getDefaultImpl() != null) {
                        StatsServiceStub.getDefaultImpl().sendEvent(event);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void sendEvent(RecordEvent event) throws RemoteException;
}
