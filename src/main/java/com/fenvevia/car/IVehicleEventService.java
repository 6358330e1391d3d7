/*
 * Defines the Binder service through which a client registers and unregisters an
 * IVehicleEventListener for a given request type. The caller obtains the service with
 * Stub.asInterface, which returns the in-process object or a Proxy. Each Proxy call writes the
 * interface token, the listener's binder and the request type, then waits for a synchronous reply.
 * Stub.onTransact reads the same fields in the same order, rebuilds the listener with
 * IVehicleEventListener.Stub.asInterface and calls the subclass. It then writes a no-exception
 * marker and a presence flag ahead of the returned Status, which the Proxy reads back. A once-only
 * static fallback answers when transact returns false.
 */
package com.fenvevia.car;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IVehicleEventService extends IInterface {

    Status registerVehicleEventListener(IVehicleEventListener listener, int requestType) throws RemoteException;

    Status unregisterVehicleEventListener(IVehicleEventListener listener, int requestType) throws RemoteException;

    /**
     * Default implementation for IVehicleEventService.
     */
    class Default implements IVehicleEventService {

        @Override
        public Status registerVehicleEventListener(IVehicleEventListener listener, int requestType) {
            return null;
        }

        @Override
        public Status unregisterVehicleEventListener(IVehicleEventListener listener, int requestType) {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IVehicleEventService {
        private static final String DESCRIPTOR = "com.fenvevia.car.IVehicleEventService";
        /**
         * Transaction codes shared by Proxy and onTransact; each method has its own code and the
         * two sides must agree on them.
         */
        public static final int TRANSACTION_registerVehicleEventListener = 1;
        public static final int TRANSACTION_unregisterVehicleEventListener = 2;

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers under DESCRIPTOR so queryLocalInterface in asInterface returns this object
            // for in-process callers.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IVehicleEventService getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * Cast an IBinder object into an IVehicleEventService interface,
         * generating a proxy if needed.
         */
        public static IVehicleEventService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            // A local object registered under this descriptor is returned directly; any other
            // binder is wrapped in a new Proxy.
            if ((iin != null) && (iin instanceof IVehicleEventService)) {
                return (IVehicleEventService) iin;
            }

            return new Proxy(binder);
        }

        /**
         * Set the default implementation of IVehicleEventService interface;
         * may only be called once.
         */
        public static boolean setDefaultImpl(IVehicleEventService impl) {
            // Throws if a fallback is already set, even when impl is null; passing null while none
            // is set returns false.
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Proxy implementation for communicating with the service.
         */
        public static class Proxy implements IVehicleEventService {
            /**
             * Static fallback shared by all Proxy instances and read through Stub.getDefaultImpl.
             */
            public static IVehicleEventService sDefaultImpl;
            private IBinder mRemote;

            /**
             * Construct the proxy with an IBinder.
             */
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
            public Status registerVehicleEventListener(IVehicleEventListener listener, int requestType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the listener's binder crosses the process boundary; the service
                    // rebuilds it with IVehicleEventListener.Stub.asInterface, and a null listener
                    // arrives as null.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    _data.writeInt(requestType);
                    // Flags 0 make this a blocking two-way call that fills _reply before
                    // returning.
                    boolean _status = mRemote.transact(TRANSACTION_registerVehicleEventListener, _data, _reply, 0);
                    // When transact returns false and a fallback exists, the fallback's answer is
                    // returned and the reply parcel is never read.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().registerVehicleEventListener(listener, requestType);
                    }

                    // Rethrows an exception the service wrote in place of writeNoException; it
                    // must come before the result is read, or the exception data would be read as
                    // the result.
                    _reply.readException();
                    // A zero flag means the service returned null; otherwise Status fields follow.
                    if (_reply.readInt() != 0) {
                        _result = Status.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    // Both parcels are recycled on every path, including the early fallback return
                    // and thrown exceptions.
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public Status unregisterVehicleEventListener(IVehicleEventListener listener, int requestType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    _data.writeInt(requestType);
                    // Same flow as registration, with a different transaction code: a blocking
                    // call, then the fallback, exception check and Status read.
                    boolean _status = mRemote.transact(TRANSACTION_unregisterVehicleEventListener, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().unregisterVehicleEventListener(listener, requestType);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = Status.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply,
                                  int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_registerVehicleEventListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // A Stub living in this process comes back as the same object; a remote
                    // listener comes back as a Proxy, so callbacks on it are one-way transactions.
                    IVehicleEventListener listener = IVehicleEventListener.Stub.asInterface(data.readStrongBinder());
                    int requestType = data.readInt();
                    Status _result = this.registerVehicleEventListener(listener, requestType);
                    // Written before the result so the Proxy's readException finds a success
                    // marker at the position it reads first.
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        // Status.writeToParcel ignores its flags, so PARCELABLE_WRITE_RETURN_VALUE
                        // does not change what is written.
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_unregisterVehicleEventListener: {
                    data.enforceInterface(DESCRIPTOR);
                    IVehicleEventListener _arg0 = IVehicleEventListener.Stub.asInterface(data.readStrongBinder());
                    int _arg1 = data.readInt();
                    Status _result = this.unregisterVehicleEventListener(_arg0, _arg1);
                    reply.writeNoException();
                    // Same reply layout as registration: the no-exception marker, a presence flag,
                    // then the Status fields if the result is non-null.
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default: {
                    // Codes not handled above go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
    }
}
