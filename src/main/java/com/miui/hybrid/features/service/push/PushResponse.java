/*
 * Defines the binder interface that PushService uses to call back into PushClient with messages
 * and with subscribe or unsubscribe results. PushClient implements the Stub and hands it to the
 * service through PushRequest.register. The service side reaches it through the Proxy that
 * asInterface returns for a remote binder. Every method carries a client id and a Bundle that may
 * be null, and the proxy and onTransact must agree on the transaction codes and on the order of
 * these two arguments.
 */
package com.miui.hybrid.features.service.push;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PushResponse extends IInterface {
    void onMessage(String clientId, Bundle data) throws RemoteException;

    void onSubscribeResult(String clientId, Bundle data) throws RemoteException;

    void onUnsubscribeResult(String clientId, Bundle data) throws RemoteException;

    public abstract static class PushResponseStub extends Binder implements PushResponse {
        /**
         * This descriptor differs from the one in PushRequest, so a PushResponse parcel fails
         * enforceInterface there and queryLocalInterface never confuses the two interfaces.
         */
        private static final String DESCRIPTOR = "com.miui.hybrid.features.service.push.IPushResponse";

        /**
         * Codes are matched only within this interface; the same numbers in PushRequest name other
         * calls.
         */
        static final int TRANSACTION_onMessage = 1;

        static final int TRANSACTION_onSubscribeResult = 2;

        static final int TRANSACTION_onUnsubscribeResult = 3;

        public PushResponseStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * A binder from the same process yields the local stub, so PushClient's own callbacks are
         * invoked directly; any other binder gets a proxy, and null gives null.
         */
        public static PushResponse asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof PushResponse) {
                return (PushResponse) iin;
            }
            return new PushResponseProxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_onMessage: {
                data.enforceInterface(DESCRIPTOR);
                String _arg0;
                _arg0 = data.readString();
                Bundle _arg1;
                // The Bundle is preceded by an int flag: 0 means null, and any other value means
                // the bundle's contents follow and are read with Bundle.CREATOR.
                if ((0 != data.readInt())) {
                    _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
                } else {
                    _arg1 = null;
                }
                // PushClient's implementation converts the bundle with PushMessage.fromBundle and
                // forwards it only when a callback is set.
                this.onMessage(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_onSubscribeResult: {
                data.enforceInterface(DESCRIPTOR);
                String _arg0;
                _arg0 = data.readString();
                Bundle _arg1;
                if ((0 != data.readInt())) {
                    _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
                } else {
                    _arg1 = null;
                }
                this.onSubscribeResult(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_onUnsubscribeResult: {
                data.enforceInterface(DESCRIPTOR);
                String _arg0;
                _arg0 = data.readString();
                Bundle _arg1;
                if ((0 != data.readInt())) {
                    _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
                } else {
                    _arg1 = null;
                }
                this.onUnsubscribeResult(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            default: {
                return super.onTransact(code, data, reply, flags);
            }
            }
        }

        private static class PushResponseProxy implements PushResponse {
            /**
             * sDefaultImpl is read only through getDefaultImpl and is used only when transact
             * returns false.
             */
            public static PushResponse sDefaultImpl;

            private IBinder remote;

            PushResponseProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onMessage(String clientId, Bundle data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(clientId);
                    // A non-null bundle is written as 1 followed by its contents, and null as 0,
                    // matching the flag that onTransact reads.
                    if ((data != null)) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flag 0 makes the call synchronous: the caller waits until the client's
                    // onTransact has run, and readException then rethrows any exception sent back.
                    boolean _status = remote.transact(TRANSACTION_onMessage, _data, _reply, 0);
                    // A default implementation receives the original, unparcelled bundle.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onMessage(clientId, data);
                        return;
                    }
                    _reply.readException();
                } finally {
                    // Both parcels are recycled in finally on every path, including the early
                    // return to a default implementation.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSubscribeResult(String clientId, Bundle data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(clientId);
                    if ((data != null)) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The two result methods follow the same pattern with their own codes, so any
                    // change to the parcel layout must be made in all three proxy methods and in
                    // all three onTransact cases.
                    boolean _status = remote
                            .transact(TRANSACTION_onSubscribeResult, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onSubscribeResult(clientId, data);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onUnsubscribeResult(String clientId, Bundle data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(clientId);
                    if ((data != null)) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = remote
                            .transact(TRANSACTION_onUnsubscribeResult, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onUnsubscribeResult(clientId, data);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static PushResponse getDefaultImpl() {
            return PushResponseProxy.sDefaultImpl;
        }
    }
}
