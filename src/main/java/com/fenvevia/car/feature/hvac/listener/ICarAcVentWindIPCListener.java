/*
 * Delivers three one-way change notifications, each carrying two ints, across Binder to the
 * process that implements this interface. Proxy writes the descriptor token and both ints in order
 * under a per-method code. Stub.onTransact checks the token, reads the two ints back in the same
 * order and calls the matching method. asInterface returns the local Stub when the binder lives in
 * the same process and a Proxy otherwise. A fallback set once through setDefaultImpl receives the
 * call only when transact returns false.
 */
package com.fenvevia.car.feature.hvac.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICarAcVentWindIPCListener extends IInterface {
    public static abstract class Stub extends Binder implements ICarAcVentWindIPCListener {
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.hvac.listener.ICarAcVentWindIPCListener";
        /**
         * Codes do not follow the declaration order: volume level is 1, flow mode 2 and wind
         * effect 3. onTransact tests for 1 as a literal, so renumbering onAcVolumeLevelChanged
         * also means changing that check.
         */
        public static final int TRANSACTION_onAcFlowModeChanged = 2;
        public static final int TRANSACTION_onAcVolumeLevelChanged = 1;
        public static final int TRANSACTION_onWindEffectChanged = 3;

        public static class Proxy implements ICarAcVentWindIPCListener {
            /**
             * Shared by every Proxy of this interface and null until setDefaultImpl succeeds.
             */
            public static ICarAcVentWindIPCListener sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            /**
             * mode is written before res, and onTransact reads them back in that order. Because
             * both are ints, swapping the order on one side would silently swap the values. Flag 1
             * sends the call one-way with no reply Parcel.
             */
            public void onAcFlowModeChanged(int mode, int res) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(mode);
                    data.writeInt(res);
                    // When transact returns false, the call goes to the default implementation if
                    // one is set, and is otherwise dropped.
                    if (this.mRemote.transact(Stub.TRANSACTION_onAcFlowModeChanged, data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().onAcFlowModeChanged(mode, res);
                    }
                } finally {
                    // Runs in finally, so the pooled Parcel goes back even when transact or the
                    // fallback throws.
                    data.recycle();
                }
            }

            /**
             * Same one-way, two-int pattern as onAcFlowModeChanged, sent under code 1.
             */
            public void onAcVolumeLevelChanged(int mode, int res) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(mode);
                    data.writeInt(res);
                    if (this.mRemote.transact(Stub.TRANSACTION_onAcVolumeLevelChanged, data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().onAcVolumeLevelChanged(mode, res);
                    }
                } finally {
                    data.recycle();
                }
            }

            public void onWindEffectChanged(int mode, int res) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(mode);
                    data.writeInt(res);
                    if (this.mRemote.transact(Stub.TRANSACTION_onWindEffectChanged, data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().onWindEffectChanged(mode, res);
                    }
                } finally {
                    data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICarAcVentWindIPCListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Returns null for a null binder, the local object when it matches this interface, and
         * otherwise a new Proxy on each call.
         */
        public static ICarAcVentWindIPCListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            return (queryLocalInterface == null || !(queryLocalInterface instanceof ICarAcVentWindIPCListener)) ? new Proxy(iBinder) : (ICarAcVentWindIPCListener) queryLocalInterface;
        }

        /**
         * A second call throws IllegalStateException even with a null argument; a null argument
         * before any success returns false.
         */
        public static boolean setDefaultImpl(ICarAcVentWindIPCListener iCarAcVentWindIPCListener) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iCarAcVentWindIPCListener == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iCarAcVentWindIPCListener;
                return true;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * The nested checks act as a switch: 1 goes to volume level, 2 to flow mode, 3 to wind
         * effect, and 1598968902 writes DESCRIPTOR into reply. For example, onWindEffectChanged(2,
         * 5) arrives as code 3, fails the first two tests and runs onWindEffectChanged(2, 5). Java
         * evaluates arguments left to right, so the first readInt supplies mode.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != TRANSACTION_onAcFlowModeChanged) {
                    if (code != TRANSACTION_onWindEffectChanged) {
                        if (code != 1598968902) {
                            return super.onTransact(code, data, reply, flags);
                        }
                        reply.writeString(DESCRIPTOR);
                        return true;
                    }
                    data.enforceInterface(DESCRIPTOR);
                    onWindEffectChanged(data.readInt(), data.readInt());
                    return true;
                }
                data.enforceInterface(DESCRIPTOR);
                onAcFlowModeChanged(data.readInt(), data.readInt());
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            onAcVolumeLevelChanged(data.readInt(), data.readInt());
            return true;
        }
    }

    /**
     * Every method does nothing and asBinder returns null; as the fallback it makes undelivered
     * notifications be ignored.
     */
    public static class Default implements ICarAcVentWindIPCListener {
        public IBinder asBinder() {
            return null;
        }

        public void onAcFlowModeChanged(int mode, int res) {
        }

        public void onAcVolumeLevelChanged(int mode, int res) {
        }

        public void onWindEffectChanged(int mode, int res) {
        }
    }

    void onAcFlowModeChanged(int mode, int res) throws RemoteException;

    void onAcVolumeLevelChanged(int mode, int res) throws RemoteException;

    void onWindEffectChanged(int mode, int res) throws RemoteException;
}
