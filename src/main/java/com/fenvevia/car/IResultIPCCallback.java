/*
 * Defines a one-way Binder callback that carries a single Result to the side holding the Stub. A
 * Proxy on the sending side writes the interface token, a presence flag and the Result and sends
 * them with FLAG_ONEWAY, so the call does not wait and no reply or remote exception comes back.
 * Stub.onTransact on the receiving side checks the token, rebuilds the Result and hands it to
 * onResult.
 */
package com.fenvevia.car;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultIPCCallback extends IInterface {

    /**
     * Default implementation for IResultIPCCallback.
     */
    public static class Default implements IResultIPCCallback {
        /**
         * This fallback implementation drops the result.
         */
        @Override
        public void onResult(Result result) {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    public abstract static class Stub extends Binder implements IResultIPCCallback {
        private static final String DESCRIPTOR = "com.fenvevia.car.IResultIPCCallback";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.fenvevia.car.IResultIPCCallback interface,
         * generating a proxy if needed.
         */
        public static IResultIPCCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A callback created in this process is returned as itself, so onResult then runs
            // directly on the caller's thread instead of through Binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IResultIPCCallback))) {
                return ((IResultIPCCallback) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * The only transaction code, shared by Proxy and onTransact.
         */
        public static final int TRANSACTION_onResult = (IBinder.FIRST_CALL_TRANSACTION + 0);

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onResult: {
                    data.enforceInterface(DESCRIPTOR);
                    final Result _arg0;
                    // A leading 0 means the sender passed null, which reaches onResult as null.
                    if ((0 != data.readInt())) {
                        _arg0 = Result.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    // Nothing is written to the reply, because a one-way call has none.
                    this.onResult(_arg0);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements IResultIPCCallback {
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
            public void onResult(Result data) throws RemoteException {
                // Only a data parcel is obtained because the call is one-way, so it is the only
                // parcel to recycle.
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((data != null)) {
                        _data.writeInt(1);
                        // Flags are 0 here instead of PARCELABLE_WRITE_RETURN_VALUE because the
                        // Result is an argument, not a return value.
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // With FLAG_ONEWAY, transact does not wait for the receiver, and a null reply
                    // parcel is accepted.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onResult, _data, null, IBinder.FLAG_ONEWAY);
                    // A false status with a registered default delivers the result locally; with
                    // no default registered the result is not delivered.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onResult(data);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            public static IResultIPCCallback sDefaultImpl;
        }

        /**
         * Same once-only rule as in ICarService: after a default is stored any further call
         * throws, and null with none stored returns false.
         */
        public static boolean setDefaultImpl(IResultIPCCallback impl) {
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

        public static IResultIPCCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    public void onResult(Result data) throws RemoteException;
}
