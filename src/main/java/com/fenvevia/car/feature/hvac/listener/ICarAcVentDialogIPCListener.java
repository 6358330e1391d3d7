/*
 * Carries five one-way dialog requests, each holding a single int, across a Binder boundary to the
 * process that implements this interface. A caller gets an object from Stub.asInterface. In the
 * same process this is the local Stub itself. Otherwise it is a Proxy that writes the descriptor
 * token and the int into a Parcel and sends it under a fixed transaction code. On the receiving
 * side Stub.onTransact checks the token, reads the int back and calls the matching method. Proxy
 * uses a process-wide fallback, set once through setDefaultImpl, only when transact returns false.
 */
package com.fenvevia.car.feature.hvac.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICarAcVentDialogIPCListener  extends IInterface {
    /**
     * Subclass this in the receiving process and implement the five methods; the constructor
     * registers the object so asInterface can find it locally.
     */
    public static abstract class Stub extends Binder implements ICarAcVentDialogIPCListener {
        /**
         * Written as the first token of every request and checked by enforceInterface on arrival,
         * so sender and receiver must use the same string.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.hvac.listener.ICarAcVentDialogIPCListener";
        /**
         * These codes are the wire identity of each method: Proxy and onTransact must map them the
         * same way, or a request reaches the wrong dialog method.
         */
        public static final int TRANSACTION_showBtCallReduceWindDialog = 1;
        public static final int TRANSACTION_showFrontDefrostRearAcDisabledDialog = 2;
        public static final int TRANSACTION_showWaterModeInteractionDialog = 3;
        public static final int TRANSACTION_showWaterModeStateDialog = 4;
        public static final int TRANSACTION_showHighHumidityAcOnDialog = 5;

        public static class Proxy implements ICarAcVentDialogIPCListener {
            /**
             * Shared by every Proxy of this interface and null until setDefaultImpl succeeds.
             */
            public static ICarAcVentDialogIPCListener sDefaultImpl;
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
             * Flag 1 makes the call one-way, so no reply Parcel is passed and the caller does not
             * wait for the dialog to appear.
             */
            public void showBtCallReduceWindDialog(int res) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(res);
                    // When transact returns true the call is done. When it returns false, the same
                    // request goes to the default implementation if one is set, and is otherwise
                    // dropped without error.
                    if (this.mRemote.transact(Stub.TRANSACTION_showBtCallReduceWindDialog, data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().showBtCallReduceWindDialog(res);
                    }
                } finally {
                    // Runs in finally, so the pooled Parcel goes back even when transact or the
                    // fallback throws.
                    data.recycle();
                }
            }

            /**
             * Same one-way pattern as showBtCallReduceWindDialog, sent under code 2.
             */
            public void showFrontDefrostRearAcDisabledDialog(int res) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(res);
                    if (this.mRemote.transact(Stub.TRANSACTION_showFrontDefrostRearAcDisabledDialog, data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().showFrontDefrostRearAcDisabledDialog(res);
                    }
                } finally {
                    data.recycle();
                }
            }

            /**
             * Sent under code 5, which must match the last case in onTransact; the int passes
             * through unchanged.
             */
            @Override
            public void showHighHumidityAcOnDialog(int isHighHumidityAcOn) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(isHighHumidityAcOn);
                    if (this.mRemote.transact(Stub.TRANSACTION_showHighHumidityAcOnDialog, data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().showHighHumidityAcOnDialog(isHighHumidityAcOn);
                    }
                } finally {
                    data.recycle();
                }
            }

            /**
             * Sent under code 3, although this method comes after code 5 in this class; only the
             * constant decides the routing.
             */
            @Override
            public void showWaterModeInteractionDialog(int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(mode);
                    if (this.mRemote.transact(Stub.TRANSACTION_showWaterModeInteractionDialog, data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().showWaterModeInteractionDialog(mode);
                    }
                } finally {
                    data.recycle();
                }
            }

            public void showWaterModeStateDialog(int res) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(res);
                    if (this.mRemote.transact(Stub.TRANSACTION_showWaterModeStateDialog, data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().showWaterModeStateDialog(res);
                    }
                } finally {
                    data.recycle();
                }
            }
        }

        /**
         * attachInterface stores this object with DESCRIPTOR, which is what lets
         * queryLocalInterface in asInterface return it directly within the same process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICarAcVentDialogIPCListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Returns null for a null binder. A binder that holds a matching local object yields that
         * object, so calls become plain Java calls. Any other binder gets a new Proxy on each
         * call.
         */
        public static ICarAcVentDialogIPCListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            return (queryLocalInterface == null || !(queryLocalInterface instanceof ICarAcVentDialogIPCListener)) ? new Proxy(iBinder) : (ICarAcVentDialogIPCListener) queryLocalInterface;
        }

        /**
         * Succeeds at most once per process. A later call throws IllegalStateException even with a
         * null argument, while a null argument before any success returns false and leaves the
         * fallback unset.
         */
        public static boolean setDefaultImpl(ICarAcVentDialogIPCListener iCarAcVentDialogIPCListener) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iCarAcVentDialogIPCListener == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iCarAcVentDialogIPCListener;
                return true;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each known code runs enforceInterface before reading the int, so a Parcel carrying
         * another token throws before the method runs. Nothing is written to reply, because the
         * Proxy sends these requests one-way with a null reply. Unknown codes go to Binder's own
         * handling.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1598968902) {
                switch (code) {
                    case ICarAcVentDialogIPCListener.Stub.TRANSACTION_showBtCallReduceWindDialog /*1*/:
                        data.enforceInterface(DESCRIPTOR);
                        showBtCallReduceWindDialog(data.readInt());
                        return true;
                    case ICarAcVentDialogIPCListener.Stub.TRANSACTION_showFrontDefrostRearAcDisabledDialog /*2*/:
                        data.enforceInterface(DESCRIPTOR);
                        showFrontDefrostRearAcDisabledDialog(data.readInt());
                        return true;
                    case ICarAcVentDialogIPCListener.Stub.TRANSACTION_showWaterModeInteractionDialog /*3*/:
                        data.enforceInterface(DESCRIPTOR);
                        showWaterModeInteractionDialog(data.readInt());
                        return true;
                    case ICarAcVentDialogIPCListener.Stub.TRANSACTION_showWaterModeStateDialog /*4*/:
                        data.enforceInterface(DESCRIPTOR);
                        showWaterModeStateDialog(data.readInt());
                        return true;
                    case ICarAcVentDialogIPCListener.Stub.TRANSACTION_showHighHumidityAcOnDialog /*5*/:
                        data.enforceInterface(DESCRIPTOR);
                        showHighHumidityAcOnDialog(data.readInt());
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Code 1598968902 is answered by writing DESCRIPTOR into reply and returning true.
            reply.writeString(DESCRIPTOR);
            return true;
        }
    }

    /**
     * Every method does nothing and asBinder returns null; passing an instance to setDefaultImpl
     * makes undelivered requests be ignored quietly.
     */
    public static class Default implements ICarAcVentDialogIPCListener {
        public IBinder asBinder() {
            return null;
        }

        public void showBtCallReduceWindDialog(int mode) {
        }

        public void showFrontDefrostRearAcDisabledDialog(int mode) {
        }

        public void showHighHumidityAcOnDialog(int mode) {
        }

        public void showWaterModeInteractionDialog(int mode) {
        }

        public void showWaterModeStateDialog(int mode) {
        }
    }

    /**
     * Declaration order here has no effect on routing; the TRANSACTION constants alone decide
     * which method a request reaches.
     */
    void showBtCallReduceWindDialog(int mode) throws RemoteException;

    void showFrontDefrostRearAcDisabledDialog(int mode) throws RemoteException;

    void showHighHumidityAcOnDialog(int mode) throws RemoteException;

    void showWaterModeInteractionDialog(int mode) throws RemoteException;

    void showWaterModeStateDialog(int mode) throws RemoteException;
}
