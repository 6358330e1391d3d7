/*
 * Binder interface that reports three sound changes to a listener: a Dirac Live stage mode and an
 * Arkamys sound stage mode, both as ints, and a loudness switch as a boolean. Stub.asInterface
 * returns the local object for an in-process binder and otherwise a Proxy. The Proxy writes the
 * interface token and argument into a Parcel and sends it under a fixed code. On the receiving
 * side, Stub.onTransact checks the token, reads the argument back and calls the matching method.
 * Proxy.sDefaultImpl is a static fallback shared by every proxy and used when transact returns
 * false.
 */
package com.fenvevia.car.feature.amplifier.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICarAmplifierDiracIPCListener extends IInterface {

    void onCmdArkamysSoundStageModeChange(int mode) throws RemoteException;

    void onDiracLiveStageModeChange(int mode) throws RemoteException;

    void onLoudnessSwitchChange(boolean isEnable) throws RemoteException;

    abstract class Stub extends Binder implements ICarAmplifierDiracIPCListener {
        /**
         * Must be identical at both ends: Proxy writes it as the interface token, and onTransact
         * rejects parcels whose token differs through enforceInterface.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.amplifier.listener.ICarAmplifierDiracIPCListener";
        /**
         * Codes do not follow declaration order: Dirac Live is 1, Arkamys is 2 and loudness is 3.
         * The Proxy methods and onTransact use these numbers as literals rather than through the
         * constants, so changing one means changing all three places.
         */
        public static final int TRANSACTION_onCmdArkamysSoundStageModeChange = 2;
        public static final int TRANSACTION_onDiracLiveStageModeChange = 1;
        public static final int TRANSACTION_onLoudnessSwitchChange = 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when the constructor attached it in
         * this process, and a new Proxy otherwise.
         */
        public static ICarAmplifierDiracIPCListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICarAmplifierDiracIPCListener)) {
                return new Proxy(iBinder);
            }
            return (ICarAmplifierDiracIPCListener) queryLocalInterface;
        }

        public static ICarAmplifierDiracIPCListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Once a fallback is set, any further call throws, even with null; while it is unset, null
         * returns false and leaves it unset.
         */
        public static boolean setDefaultImpl(ICarAmplifierDiracIPCListener sDefaultImpl) {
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
         * Nested checks dispatch codes 1, 2 and 3 to the Dirac Live, Arkamys and loudness
         * handlers; for example, code 2 carrying int 4 calls onCmdArkamysSoundStageModeChange(4).
         * Code 1598968902 replies with the descriptor, and anything else falls through to
         * Binder.onTransact.
         */
        public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != 1598968902) {
                            return super.onTransact(code, parcel, reply, flags);
                        }
                        reply.writeString(DESCRIPTOR);
                        return true;
                    }
                    parcel.enforceInterface(DESCRIPTOR);
                    // Any non-zero int reads as enabled, matching the 1 or 0 the proxy writes.
                    onLoudnessSwitchChange(parcel.readInt() != 0);
                    reply.writeNoException();
                    return true;
                }
                parcel.enforceInterface(DESCRIPTOR);
                onCmdArkamysSoundStageModeChange(parcel.readInt());
                reply.writeNoException();
                return true;
            }
            parcel.enforceInterface(DESCRIPTOR);
            onDiracLiveStageModeChange(parcel.readInt());
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements ICarAmplifierDiracIPCListener {
            public static ICarAmplifierDiracIPCListener sDefaultImpl;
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

            public void onCmdArkamysSoundStageModeChange(int mode) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(mode);
                    // Code 2 must stay paired with the Arkamys branch in onTransact; otherwise the
                    // mode would arrive at the Dirac Live handler.
                    if (!this.mRemote.transact(2, obtain, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onCmdArkamysSoundStageModeChange(mode);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    obtain.recycle();
                }
            }

            public void onDiracLiveStageModeChange(int mode) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(mode);
                    // Falls back to the shared default only when transact returns false and a
                    // default is set; otherwise readException rethrows an exception reported by
                    // the receiver.
                    if (!this.mRemote.transact(1, obtain, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onDiracLiveStageModeChange(mode);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    obtain.recycle();
                }
            }

            public void onLoudnessSwitchChange(boolean isEnable) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Loudness on is sent as 1 and off as 0.
                    obtain.writeInt(isEnable ? 1 : 0);
                    if (!this.mRemote.transact(3, obtain, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onLoudnessSwitchChange(isEnable);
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
     * Do-nothing implementation with a null asBinder, for places that need a listener object
     * without any IPC.
     */
    class Default implements ICarAmplifierDiracIPCListener {
        public void onCmdArkamysSoundStageModeChange(int mode) {
        }

        public void onDiracLiveStageModeChange(int mode) {
        }

        public void onLoudnessSwitchChange(boolean isEnable) {
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
