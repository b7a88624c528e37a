/*
 * Defines a binder interface with one call, send(int, String), plus its local and remote plumbing.
 * Stub is the receiving side: asInterface hands back the local Stub when the binder lives in this
 * process and otherwise wraps it in Proxy. Proxy.send writes the interface token, the int and the
 * string into a Parcel and makes a blocking transact; Stub.onTransact reads them back in that same
 * order and calls the implementation's send. A process-wide default implementation, set once,
 * takes over when the remote side does not handle the call.
 */
package com.miui.wmsvc;

import android.os.RemoteException;

public interface IServiceLink extends android.os.IInterface {
    /** Default implementation that does nothing. */
    public static class Default implements IServiceLink {
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }

        @Override
        public void send(int what, java.lang.String args) throws RemoteException {
        }
    }

    public static abstract class Stub extends android.os.Binder implements IServiceLink {
        private static final java.lang.String DESCRIPTOR = "com.miui.wmsvc.IServiceLink";

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            // Registers this object under DESCRIPTOR, which lets queryLocalInterface in
            // asInterface find it and bypass Proxy for same-process callers.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.miui.wmsvc.IServiceLink interface,
         * generating a proxy if needed.
         */
        public static IServiceLink asInterface(android.os.IBinder iObject) {
            if (iObject == null) {
                return null;
            }
            // Non-null only for a Stub in this process; a remote binder gives null and is wrapped
            // in a new Proxy.
            android.os.IInterface iIn = iObject.queryLocalInterface(DESCRIPTOR);
            if ((iIn != null) && (iIn instanceof IServiceLink)) {
                return ((IServiceLink) iIn);
            }
            return new IServiceLink.Stub.Proxy(iObject);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION -> {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_send -> {
                    // Rejects a parcel whose interface token is not DESCRIPTOR; the reads that
                    // follow must match Proxy.send's write order, int first and then string.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.send(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default -> {
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Both sides must agree on this code, which is the first one Binder leaves for user calls.
         */
        static final int TRANSACTION_send = (FIRST_CALL_TRANSACTION + 0);

        private static class Proxy implements IServiceLink {
            private android.os.IBinder mRemote;
            /**
             * Static, so one default implementation is shared by every Proxy in the process.
             */
            public static IServiceLink sDefaultImpl;

            Proxy(android.os.IBinder iObject) {
                mRemote = iObject;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Send message from client.
             */
            @Override
            public void send(int what, java.lang.String args) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(what);
                    _data.writeString(args);
                    // transact returns false when the remote onTransact did not handle the code,
                    // and only then is the call handed to the default implementation, if one is
                    // set.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_send, _data, _reply, 0);
                    if (!_status && com.miui.wmsvc.IServiceLink.Stub.getDefaultImpl() != null) {
                        com.miui.wmsvc.IServiceLink.Stub.getDefaultImpl().send(what, args);
                        return;
                    }
                    // Rethrows here an exception that the receiving side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Parcels from obtain go back to the pool in finally, also when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static boolean setDefaultImpl(IServiceLink impl) {
            // Only the first non-null implementation is kept.
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IServiceLink getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /** Send message from client. */
    public void send(int what, java.lang.String args) throws RemoteException;
}
