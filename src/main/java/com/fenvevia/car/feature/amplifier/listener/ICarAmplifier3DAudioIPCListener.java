/*
 * Binder interface through which one process tells another about 3D audio changes: an int status
 * for the sound effect and an on/off switch. A caller wraps a received IBinder with
 * Stub.asInterface, which returns the local object when it lives in the same process and otherwise
 * a Proxy. The Proxy packs each call into a Parcel and sends it under a transaction code. The
 * receiving side extends Stub, whose onTransact unpacks the Parcel by that same code and calls the
 * matching method. Default supplies no-op methods for callers that need a do-nothing listener.
 */
package com.fenvevia.car.feature.amplifier.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICarAmplifier3DAudioIPCListener extends IInterface {

    void on3DSoundEffectStatusChange(int ipcStatus) throws RemoteException;

    void on3DSwitchEnableChange(boolean enabled) throws RemoteException;

    abstract class Stub extends Binder implements ICarAmplifier3DAudioIPCListener {
        /**
         * Proxy sends this as the interface token and onTransact checks it with enforceInterface,
         * so both ends must use exactly this string.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.amplifier.listener.ICarAmplifier3DAudioIPCListener";
        /**
         * These numbers must match the codes Proxy passes to transact and the branches in
         * onTransact: 1 is the status change and 2 is the switch change.
         */
        public static final int TRANSACTION_on3DSoundEffectStatusChange = 1;
        public static final int TRANSACTION_on3DSwitchEnableChange = 2;

        /**
         * Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface finds
         * it when caller and receiver share a process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICarAmplifier3DAudioIPCListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // Either no local object or one of another type means the binder is remote, so calls
            // go through a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICarAmplifier3DAudioIPCListener)) {
                return new Proxy(iBinder);
            }
            return (ICarAmplifier3DAudioIPCListener) queryLocalInterface;
        }

        public static ICarAmplifier3DAudioIPCListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }


        /**
         * The fallback lives in a static field shared by every proxy of this interface. Once it is
         * set, any further call throws, even with null. While it is unset, passing null returns
         * false and changes nothing.
         */
        public static boolean setDefaultImpl(ICarAmplifier3DAudioIPCListener sDefaultImpl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (sDefaultImpl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = sDefaultImpl;
                return true;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Codes 1 and 2 check the interface token, read their argument in the order Proxy wrote it
         * and write an empty no-exception reply. Code 1598968902 answers with the descriptor, and
         * any other code goes to Binder's own handling.
         */
        public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != 2) {
                    if (code != 1598968902) {
                        return super.onTransact(code, parcel, reply, flags);
                    }
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                parcel.enforceInterface(DESCRIPTOR);
                // Booleans travel as ints, so any non-zero value counts as true.
                on3DSwitchEnableChange(parcel.readInt() != 0);
                reply.writeNoException();
                return true;
            }
            parcel.enforceInterface(DESCRIPTOR);
            on3DSoundEffectStatusChange(parcel.readInt());
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements ICarAmplifier3DAudioIPCListener {
            public static ICarAmplifier3DAudioIPCListener sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void on3DSoundEffectStatusChange(int ipcStatus) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(ipcStatus);
                    // If transact returns false and a default implementation is set, the call is
                    // handed to it locally and no reply is read; otherwise readException rethrows
                    // any exception the receiver reported.
                    if (!this.mRemote.transact(1, obtain, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().on3DSoundEffectStatusChange(ipcStatus);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    obtain.recycle();
                }
            }

            public void on3DSwitchEnableChange(boolean enabled) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // True is written as 1 and false as 0, matching the != 0 test in onTransact.
                    obtain.writeInt(enabled ? 1 : 0);
                    if (!this.mRemote.transact(2, obtain, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().on3DSwitchEnableChange(enabled);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * No-op listener whose asBinder returns null, so it has no binder to pass across processes.
     */
    class Default implements ICarAmplifier3DAudioIPCListener {
        public void on3DSoundEffectStatusChange(int ipcStatus) {
        }

        public void on3DSwitchEnableChange(boolean enabled) {
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
