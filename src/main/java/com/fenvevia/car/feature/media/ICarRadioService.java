/*
 * Defines the binder contract for a radio service that reads a radio configuration for a feature
 * mask, selects a channel given as a string and switches the radio on or off. A caller converts an
 * IBinder with Stub.asInterface and gets either the local service object or a Proxy. The Proxy
 * writes each call into a Parcel with a numeric code. The service's Stub subclass unpacks that
 * Parcel in onTransact, runs the method and replies with a presence flag followed by the result.
 * Default answers null for every method.
 */
package com.fenvevia.car.feature.media;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;

public interface ICarRadioService extends IInterface {
    Result getRadioConfig(int featureMask) throws RemoteException;

    Status setRadioChannel(String args) throws RemoteException;

    Status setRadioEnabled(boolean flag) throws RemoteException;

    /**
     * Service-side base class: a service extends it and implements the three methods, while
     * onTransact turns incoming parcels into calls on them.
     */
    public static abstract class Stub extends Binder implements ICarRadioService {
        /**
         * Token that Proxy writes first in every request and onTransact checks with
         * enforceInterface, so both sides must use the same string.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.media.ICarRadioService";
        /**
         * Codes must match the literals used in onTransact and in Proxy; note that code 2 is
         * setRadioEnabled and 3 is setRadioChannel, not declaration order.
         */
        public static final int TRANSACTION_getRadioConfig = 1;
        public static final int TRANSACTION_setRadioChannel = 3;
        public static final int TRANSACTION_setRadioEnabled = 2;

        public Stub() {
            // Registers this object so that queryLocalInterface in the same process finds it and
            // asInterface can skip the Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when the binder lives in this process,
         * and otherwise a new Proxy around the binder.
         */
        public static ICarRadioService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof ICarRadioService)) {
                return (ICarRadioService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Result _result;
            Status _status;
            switch (code) {
                case 1:
                    // enforceInterface throws a SecurityException when the caller's token differs
                    // from DESCRIPTOR, so the method is never run.
                    data.enforceInterface(DESCRIPTOR);
                    _result = getRadioConfig(data.readInt());
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the object
                        // as a return value.
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    // Any nonzero int is read as true, matching the 1/0 the proxy writes.
                    _status = setRadioEnabled(data.readInt() != 0);
                    reply.writeNoException();
                    if (_status != null) {
                        reply.writeInt(1);
                        _status.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    _status = setRadioChannel(data.readString());
                    reply.writeNoException();
                    if (_status != null) {
                        reply.writeInt(1);
                        _status.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Answers the framework's descriptor query with the interface name.
                case INTERFACE_TRANSACTION /*1598968902*/:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unknown codes go to Binder's own handling, which returns false for codes it
                    // does not know.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements ICarRadioService {
            /**
             * Shared by every Proxy; set at most once through Stub.setDefaultImpl and used only
             * when a transaction reports it was not handled.
             */
            public static ICarRadioService sDefaultImpl;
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
            public Result getRadioConfig(int featureMask) throws RemoteException {
                Result _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(featureMask);
                    // transact returns false when the remote side did not handle the code; then a
                    // registered default implementation answers instead, otherwise the reply is
                    // read as usual.
                    boolean _status = mRemote.transact(1, _data, _reply, 0);
                    if (!_status) {
                        if (Stub.getDefaultImpl() != null) {
                            _result = Stub.getDefaultImpl().getRadioConfig(featureMask);
                            return _result;
                        }
                    }
                    // Rethrows any exception the service wrote into the reply before the result is
                    // read.
                    _reply.readException();
                    // A 0 flag means the service returned null, so null is returned without
                    // reading a Result.
                    if (_reply.readInt() != 0) {
                        _result = Result.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Runs on every path, including the early return through the default
                    // implementation, so both pooled parcels are always released.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Status setRadioEnabled(boolean enabled) throws RemoteException {
                Status _result;
                int i = 0;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The boolean is sent as an int: true becomes 1 and false stays 0.
                    if (enabled) {
                        i = 1;
                    }
                    _data.writeInt(i);
                    boolean _status = mRemote.transact(2, _data, _reply, 0);
                    if (!_status) {
                        if (Stub.getDefaultImpl() != null) {
                            _result = Stub.getDefaultImpl().setRadioEnabled(enabled);
                            return _result;
                        }
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = Status.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public Status setRadioChannel(String channel) throws RemoteException {
                Status _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(channel);
                    boolean _status = mRemote.transact(3, _data, _reply, 0);
                    if (!_status) {
                        if (Stub.getDefaultImpl() != null) {
                            _result = Stub.getDefaultImpl().setRadioChannel(channel);
                            return _result;
                        }
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = Status.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Allowed once: a second call after a non-null impl was stored throws
         * IllegalStateException, while a null impl stores nothing and returns false.
         */
        public static boolean setDefaultImpl(ICarRadioService impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ICarRadioService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation whose methods all return null, including asBinder.
     */
    class Default implements ICarRadioService {
        @Override
        public Result getRadioConfig(int featureMask) {
            return null;
        }

        @Override
        public Status setRadioEnabled(boolean on) {
            return null;
        }

        @Override
        public Status setRadioChannel(String channel) {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
