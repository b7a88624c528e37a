/*
 * Defines the binder interface that PushClient uses to call PushService, with a Stub that unpacks
 * incoming transactions on the service side and a Proxy that packs calls on the client side. Each
 * method has its own transaction code. The proxy writes the interface token and the arguments in
 * the same order that onTransact reads them, so the codes and the read and write order must change
 * together on both sides. register carries a PushResponse binder so that the service can call back
 * into the client.
 */
package com.miui.hybrid.features.service.push;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PushRequest extends IInterface {
    void register(String clientId, PushResponse callback) throws RemoteException;

    void subscribe(String clientId, String pkgName) throws RemoteException;

    void unsubscribe(String clientId, String pkgName) throws RemoteException;

    public abstract static class PushRequestStub extends Binder implements PushRequest {
        /**
         * The descriptor is both the token each proxy call writes and the key used by
         * attachInterface and queryLocalInterface; enforceInterface rejects a parcel whose token
         * differs.
         */
        private static final String DESCRIPTOR = "com.miui.hybrid.features.service.push.IPushRequest";

        /**
         * The proxy sends these codes and onTransact dispatches on them; an unlisted code is
         * passed on to Binder.onTransact.
         */
        static final int TRANSACTION_register = 1;

        static final int TRANSACTION_subscribe = 2;

        static final int TRANSACTION_unsubscribe = 3;

        public PushRequestStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Within the service's own process, queryLocalInterface returns the stub itself, so calls
         * run directly without parcels. From another process it returns nothing, and the binder is
         * wrapped in a proxy. A null binder gives null.
         */
        public static PushRequest asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof PushRequest) {
                return (PushRequest) iin;
            }
            return new PushRequestProxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_register: {
                data.enforceInterface(DESCRIPTOR);
                String _arg0;
                _arg0 = data.readString();
                com.miui.hybrid.features.service.push.PushResponse _arg1;
                // The callback arrives as a strong binder and is wrapped by
                // PushResponseStub.asInterface, which gives the service a PushResponse it can call
                // later.
                _arg1 = com.miui.hybrid.features.service.push.PushResponse.PushResponseStub
                        .asInterface(data.readStrongBinder());
                this.register(_arg0, _arg1);
                // writeNoException marks success for the proxy's readException, which would
                // otherwise rethrow an exception carried in the reply.
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_subscribe: {
                data.enforceInterface(DESCRIPTOR);
                String _arg0;
                _arg0 = data.readString();
                String _arg1;
                _arg1 = data.readString();
                this.subscribe(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_unsubscribe: {
                data.enforceInterface(DESCRIPTOR);
                String _arg0;
                _arg0 = data.readString();
                String _arg1;
                _arg1 = data.readString();
                this.unsubscribe(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            default: {
                return super.onTransact(code, data, reply, flags);
            }
            }
        }

        private static class PushRequestProxy implements PushRequest {
            /**
             * sDefaultImpl is read only through getDefaultImpl; while it is null, a failed
             * transact falls through to readException.
             */
            public static PushRequest sDefaultImpl;

            private IBinder remote;

            PushRequestProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void register(String clientId, PushResponse callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(clientId);
                    // A null callback is sent as a null binder, which the stub turns back into a
                    // null PushResponse.
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    // transact returns false when the remote does not handle the code; only then,
                    // and only if a default implementation is set, the call is redirected to it.
                    boolean _status = remote.transact(TRANSACTION_register, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().register(clientId, callback);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void subscribe(String clientId, String pkgName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(clientId);
                    _data.writeString(pkgName);
                    boolean _status = remote.transact(TRANSACTION_subscribe, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().subscribe(clientId, pkgName);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unsubscribe(String clientId, String pkgName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(clientId);
                    _data.writeString(pkgName);
                    boolean _status = remote.transact(TRANSACTION_unsubscribe, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().unsubscribe(clientId, pkgName);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static PushRequest getDefaultImpl() {
            return PushRequestProxy.sDefaultImpl;
        }
    }
}
