/*
 * Carries spoiler-warning callbacks across a Binder connection. A caller holding a Proxy writes
 * the warning type and a flag into a Parcel, and the receiving process's Stub.onTransact reads
 * them back in the same order and calls its own onSpoilerWarningChanged. asInterface chooses
 * between the local object and a Proxy. A process-wide default implementation, kept in
 * Proxy.sDefaultImpl, receives calls that the remote side reports as unhandled.
 */
package com.fenvevia.car.feature.spoiler.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICarSpoilerWarningIPCListener extends IInterface {
    public void onSpoilerWarningChanged(int type, boolean enabled) throws RemoteException;

    public static abstract class Stub extends Binder implements ICarSpoilerWarningIPCListener {
        /**
         * Written as the interface token on every call and checked by enforceInterface on receipt,
         * so both ends must use the same string or the call is rejected.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.spoiler.listener.ICarSpoilerWarningIPCListener";
        public static final int TRANSACTION_onSpoilerWarningChanged = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICarSpoilerWarningIPCListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A non-null local interface means the binder lives in this process, so calls go
            // straight to the object without parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof ICarSpoilerWarningIPCListener)) {
                return (ICarSpoilerWarningIPCListener) iin;
            }
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            } else if (code == TRANSACTION_onSpoilerWarningChanged) {
                data.enforceInterface(DESCRIPTOR);
                // The flag travels as an int, so any non-zero value reads back as true; the
                // argument order here must match the Proxy's writes.
                onSpoilerWarningChanged(data.readInt(), data.readInt() != 0);
                reply.writeNoException();
                return true;
            } else {
                return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements ICarSpoilerWarningIPCListener {
            public static ICarSpoilerWarningIPCListener sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public void onSpoilerWarningChanged(int type, boolean on) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(type);
                    _data.writeInt(on ? 1 : 0);
                    // transact returns false when the remote side did not handle the code; only
                    // then, and only with a default implementation set, is the call passed to it
                    // instead of reading the reply.
                    if (this.mRemote.transact(TRANSACTION_onSpoilerWarningChanged, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onSpoilerWarningChanged(type, on);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static boolean setDefaultImpl(ICarSpoilerWarningIPCListener impl) {
            // A second registration always throws, even with null, because the existing value is
            // checked before the argument.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        public static ICarSpoilerWarningIPCListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    public static class Default implements ICarSpoilerWarningIPCListener {
        public IBinder asBinder() {
            return null;
        }

        public void onSpoilerWarningChanged(int type, boolean enabled) {
        }
    }
}
