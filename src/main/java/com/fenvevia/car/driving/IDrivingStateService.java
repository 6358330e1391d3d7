/*
 * Defines a Binder service interface with three calls: read the current driving state, and add or
 * remove an IDrivingStateListener. Clients get a Proxy through Stub.asInterface. Each Proxy call
 * writes the interface token and its arguments into a Parcel and transacts on the remote binder.
 * The service side extends Stub, whose onTransact unpacks the arguments and calls the abstract
 * methods. Only getDrivingState waits for a reply; the listener calls are one-way. When a
 * transaction returns false, every Proxy call hands off to an optional process-wide default
 * implementation.
 */
package com.fenvevia.car.driving;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDrivingStateService extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IDrivingStateService {
        /**
         * Must match on client and service, because enforceInterface in onTransact checks the
         * token each Proxy writes.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.driving.IDrivingStateService";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IDrivingStateService interface,
         * generating a proxy if needed.
         */
        public static IDrivingStateService asInterface(IBinder obj) {
            // A null binder gives a null service rather than a Proxy.
            if ((obj == null)) {
                return null;
            }
            // Within the same process, the Stub itself is returned, so calls run directly without
            // Parcels.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IDrivingStateService))) {
                return ((IDrivingStateService) iin);
            }
            return new IDrivingStateService.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                // writeNoException goes before the result because the Proxy first calls
                // readException and then readInt. Swapping these writes would make the client
                // misread the reply.
                case TRANSACTION_getDrivingState: {
                    data.enforceInterface(descriptor);
                    int _result = this.getDrivingState();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // The listener arrives as a binder and is wrapped through
                // IDrivingStateListener.Stub.asInterface, so a listener from another process
                // becomes a listener Proxy. A null binder becomes a null listener. No reply is
                // written because the call is one-way.
                case TRANSACTION_registerDrivingStateListener: {
                    data.enforceInterface(descriptor);
                    IDrivingStateListener _arg0;
                    _arg0 = IDrivingStateListener.Stub.asInterface(data.readStrongBinder());
                    this.registerDrivingStateListener(_arg0);
                    return true;
                }
                // Unpacks the listener the same way as registration. As with registration, nothing
                // is written back to the caller.
                case TRANSACTION_unregisterDrivingStateListener: {
                    data.enforceInterface(descriptor);
                    IDrivingStateListener _arg0;
                    _arg0 = IDrivingStateListener.Stub.asInterface(data.readStrongBinder());
                    this.unregisterDrivingStateListener(_arg0);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side implementation that forwards each call to mRemote as a numbered transaction.
         */
        public static class Proxy implements IDrivingStateService {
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
            public int getDrivingState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                // A second Parcel is needed only here, because getDrivingState is the one call
                // that expects a reply.
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a blocking call that waits until the service has filled
                    // _reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getDrivingState, _data, _reply, 0);
                    // When transact returns false and a default is installed, the default's value
                    // is returned and the reply Parcel is not read.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getDrivingState();
                    }
                    // Rethrows an exception the service recorded in the reply; otherwise it
                    // consumes the no-exception marker so readInt lands on the state value.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    // Both Parcels go back to the pool whether the call returned, fell back or
                    // threw.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void registerDrivingStateListener(IDrivingStateListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the listener's binder travels. A null listener is sent as a null
                    // binder, which the service side turns back into null.
                    _data.writeStrongBinder((listener != null ? listener.asBinder() : null));
                    // One-way: this returns once the transaction is queued, so a failure inside
                    // the service's registration is not reported to the caller.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_registerDrivingStateListener, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().registerDrivingStateListener(listener);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void unregisterDrivingStateListener(IDrivingStateListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((listener != null ? listener.asBinder() : null));
                    // Also one-way, so the caller cannot learn from this call whether anything was
                    // removed.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterDrivingStateListener, _data, null, IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().unregisterDrivingStateListener(listener);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            /**
             * Process-wide fallback shared by every Proxy instance. It is assigned only through
             * Stub.setDefaultImpl.
             */
            public static IDrivingStateService sDefaultImpl;
        }

        /**
         * Codes are consecutive from FIRST_CALL_TRANSACTION, in the order 0, 1, 2. Client and
         * service must use the same numbering, or a call would reach the wrong case in onTransact.
         */
        public static final int TRANSACTION_getDrivingState = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_registerDrivingStateListener = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_unregisterDrivingStateListener = (IBinder.FIRST_CALL_TRANSACTION + 2);

        /**
         * Allows one installation only: a call with a default already present throws
         * IllegalStateException. A null argument returns false and leaves the slot empty.
         */
        public static boolean setDefaultImpl(IDrivingStateService impl) {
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

        public static IDrivingStateService getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation: it reports state 0, ignores listener changes and has no backing
     * binder.
     */
    class Default implements IDrivingStateService {
        @Override
        public int getDrivingState() {
            return 0;
        }

        @Override
        public void registerDrivingStateListener(IDrivingStateListener listener) {
        }

        @Override
        public void unregisterDrivingStateListener(IDrivingStateListener listener) {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Get the vehicle driving state.
     */
    int getDrivingState() throws RemoteException;

    /**
     * Register a listener to watch vehicle driving state changes.
     */
    void registerDrivingStateListener(IDrivingStateListener listener) throws RemoteException;

    /**
     * Unregister the specified listener.
     */
    void unregisterDrivingStateListener(IDrivingStateListener listener) throws RemoteException;
}
