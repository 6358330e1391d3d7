/*
 * Defines a Binder callback through which one process tells another that the driving state
 * changed. On the sending side, Stub.asInterface wraps a remote IBinder in Proxy, which packs the
 * int state into a Parcel and sends it as a one-way transaction. On the receiving side,
 * Stub.onTransact checks the interface token, reads the int back and calls the subclass's
 * onDrivingStateChanged. Proxy falls back to a process-wide default implementation when transact
 * reports failure.
 */
package com.fenvevia.car.driving;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDrivingStateListener extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IDrivingStateListener {
        /**
         * Both sides must use this exact string. Proxy writes it as the interface token, and
         * onTransact rejects data whose token differs.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.driving.IDrivingStateListener";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IDrivingStateListener interface,
         * generating a proxy if needed.
         */
        public static IDrivingStateListener asInterface(IBinder obj) {
            // A null binder yields a null listener instead of a Proxy around nothing.
            if ((obj == null)) {
                return null;
            }
            // When the binder lives in this process, the local Stub is returned directly, so calls
            // skip marshalling entirely.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IDrivingStateListener))) {
                return ((IDrivingStateListener) iin);
            }
            return new IDrivingStateListener.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers the framework's descriptor query so a caller can check which interface
                // the binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                // No reply is written because the Proxy sends this code with FLAG_ONEWAY and
                // passes a null reply Parcel.
                case TRANSACTION_onDrivingStateChanged: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onDrivingStateChanged(_arg0);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's own handling, which covers the framework's
                    // built-in transactions.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements IDrivingStateListener {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onDrivingStateChanged(int state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(state);
                    // FLAG_ONEWAY makes transact return without waiting for the receiver, so
                    // nothing the receiver does is reported back here.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onDrivingStateChanged, _data, null, IBinder.FLAG_ONEWAY);
                    // When transact returns false and a default implementation was installed, that
                    // implementation handles the call locally.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onDrivingStateChanged(state);
                        return;
                    }
                } finally {
                    // The Parcel is recycled in finally so it returns to the pool even when
                    // transact throws.
                    _data.recycle();
                }
            }

            /**
             * Shared by every Proxy in the process. It is set only through Stub.setDefaultImpl.
             */
            public static IDrivingStateListener sDefaultImpl;
        }

        /**
         * Sender and receiver must agree on this code, because onTransact dispatches on it.
         */
        public static final int TRANSACTION_onDrivingStateChanged = (IBinder.FIRST_CALL_TRANSACTION + 0);

        /**
         * Installs the fallback at most once: a second call with a default already set throws.
         * Passing null returns false and leaves the default unset, so a later call can still
         * install one.
         */
        public static boolean setDefaultImpl(IDrivingStateListener impl) {
            // A default implementation can be set only once.
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IDrivingStateListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation whose asBinder returns null, so it has no Binder behind it.
     */
    class Default implements IDrivingStateListener {
        @Override
        public void onDrivingStateChanged(int state) {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Called when the vehicle driving state changes.
     *
     * @param state the new driving state
     */
    void onDrivingStateChanged(int state) throws RemoteException;
}
