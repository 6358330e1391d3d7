/*
 * Defines a Binder interface with two calls that return a Result: getServerInfo and connect.
 * Callers turn an IBinder into this interface with Stub.asInterface and get either the local Stub
 * itself or a Proxy. The Proxy writes the interface token and arguments, transacts, and decodes
 * the reply, while Stub.onTransact on the serving side checks the token, calls the implementation
 * and writes the reply. Both sides depend on the same transaction codes and the same reply layout:
 * an exception header, then 1 followed by a Result, or 0 for null.
 */
package com.fenvevia.car;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ICarService extends IInterface {

    /**
     * Default implementation for ICarService.
     */
    public static class Default implements ICarService {
        /**
         * Every call in this fallback implementation returns null, and it has no binder.
         */
        @Override
        public Result getServerInfo() {
            return null;
        }

        @Override
        public Result connect(String tag, String params) {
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
    public abstract static class Stub extends Binder implements ICarService {
        private static final String DESCRIPTOR = "com.fenvevia.car.ICarService";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.fenvevia.car.ICarService interface,
         * generating a proxy if needed.
         */
        public static ICarService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // If the binder belongs to this process and was attached under this descriptor, the
            // object itself is returned and calls skip marshalling; otherwise a Proxy wraps the
            // remote binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ICarService))) {
                return ((ICarService) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION, with connect first and getServerInfo
         * second; Proxy and onTransact must use the same values for a call to reach the right
         * method.
         */
        public static final int TRANSACTION_getServerInfo = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_connect = (IBinder.FIRST_CALL_TRANSACTION + 0);

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query without checking an interface token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getServerInfo: {
                    // Fails the call when the incoming token is not DESCRIPTOR, so data written
                    // for another interface is not read as arguments.
                    data.enforceInterface(DESCRIPTOR);
                    final Result _result = this.getServerInfo();
                    // The exception header goes first because Proxy calls readException before it
                    // reads the presence flag.
                    reply.writeNoException();
                    if ((_result != null)) {
                        // A 1 precedes a non-null Result and a lone 0 stands for null, which the
                        // Proxy mirrors when decoding.
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_connect: {
                    data.enforceInterface(DESCRIPTOR);
                    final String _arg0;
                    // Arguments are read in the order Proxy writes them, tag then params.
                    _arg0 = data.readString();
                    final String _arg1;
                    _arg1 = data.readString();
                    final Result _result = this.connect(_arg0, _arg1);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default: {
                    // Unknown codes go to Binder, which returns false for them; that false status
                    // is what lets a Proxy fall back to the default implementation.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements ICarService {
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
            public Result getServerInfo() throws RemoteException {
                // Both parcels come from the pool and are recycled in the finally block, even when
                // transact or decoding throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getServerInfo, _data, _reply, 0);
                    // A false status means the remote side did not handle the code; if a default
                    // implementation is registered it answers locally, otherwise decoding
                    // continues on the reply.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getServerInfo();
                    }
                    // Rethrows an exception the server recorded in the reply; a clean header lets
                    // decoding continue.
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        // The Result is rebuilt through its CREATOR, the counterpart of the
                        // writeToParcel call in onTransact.
                        _result = Result.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public Result connect(String tag, String params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The argument order here must match the reads in onTransact.
                    _data.writeString(tag);
                    _data.writeString(params);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_connect, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().connect(tag, params);
                    }
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = Result.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * One fallback shared by every Proxy of this interface in the process, set through
             * setDefaultImpl.
             */
            public static ICarService sDefaultImpl;
        }

        /**
         * Once a default is stored, any further call throws IllegalStateException, even with null;
         * with none stored, null returns false and changes nothing.
         */
        public static boolean setDefaultImpl(ICarService impl) {
            // Only one user of this interface can use this function
            // at a time. This is a heuristic to detect if two different
            // users in the same process use this function.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ICarService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    public Result getServerInfo() throws RemoteException;

    public Result connect(String tag, String params) throws RemoteException;
}
