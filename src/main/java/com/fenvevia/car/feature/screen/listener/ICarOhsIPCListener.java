/*
 * Defines a Binder callback interface with six notifications, each carrying one int or boolean. A
 * caller gets an instance through Stub.asInterface. A binder in the same process yields the local
 * Stub object. Any other binder yields a Proxy, which writes the interface token and the argument
 * into a Parcel and sends them with a transaction code. On the receiving side, Stub.onTransact
 * checks the token, reads the argument back in the same order and calls the matching abstract
 * method. When a transaction is not handled, a proxy hands the call to a process-wide default set
 * once through Stub.setDefaultImpl.
 */
package com.fenvevia.car.feature.screen.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICarOhsIPCListener extends IInterface {

    public abstract static class Stub extends Binder implements ICarOhsIPCListener {

        /**
         * Both ends must use this exact string: the proxy writes it as the interface token, and
         * enforceInterface in onTransact rejects any transaction whose token differs.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.screen.listener.ICarOhsIPCListener";
        /**
         * Codes start at 1 and must stay identical in the proxy methods and the onTransact cases
         * on both sides, since a peer using different numbers would dispatch to the wrong
         * callback.
         */
        public static final int TRANSACTION_onOhsConfigChanged = 1;
        public static final int TRANSACTION_onOhsFoldEnableChanged = 2;
        public static final int TRANSACTION_onOhsAngleChanged = 3;
        public static final int TRANSACTION_onOhsActionStateChanged = 4;
        public static final int TRANSACTION_onOhsFaultStateChanged = 5;
        public static final int TRANSACTION_onOhsBrightnessChanged = 6;

        /**
         * Registering the descriptor lets queryLocalInterface on this binder return the object
         * itself, which asInterface relies on for same-process calls.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. For a binder that lives in this process the stub itself
         * is returned, so calls run as plain Java calls with no parceling. Any other binder is
         * wrapped in a new Proxy.
         */
        public static ICarOhsIPCListener asInterface(android.os.IBinder binder) {
            if (binder == null) {
                return null;
            }

            android.os.IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof ICarOhsIPCListener) {
                return (ICarOhsIPCListener) iInterface;
            }

            return new Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Answers the descriptor query; no token is checked in this case.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    break;
                }
                case TRANSACTION_onOhsConfigChanged: {
                    // Throws SecurityException when the token written by the proxy does not match
                    // the descriptor, before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    int config = data.readInt();
                    this.onOhsConfigChanged(config);
                    // Marks success so the caller's readException returns normally.
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_onOhsFoldEnableChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    // Booleans travel as ints: the proxy sends 1 or 0, and any nonzero value read
                    // here counts as true.
                    boolean enable = data.readInt() != 0;
                    this.onOhsFoldEnableChanged(enable);
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_onOhsAngleChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    int angle = data.readInt();
                    this.onOhsAngleChanged(angle);
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_onOhsActionStateChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    int actionState = data.readInt();
                    this.onOhsActionStateChanged(actionState);
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_onOhsFaultStateChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    int faultState = data.readInt();
                    this.onOhsFaultStateChanged(faultState);
                    reply.writeNoException();
                    break;
                }
                case TRANSACTION_onOhsBrightnessChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    int brightness = data.readInt();
                    this.onOhsBrightnessChanged(brightness);
                    reply.writeNoException();
                    break;
                }
                // Unknown codes go to Binder.onTransact, and its result is returned unchanged.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
            // True reports the code as handled; a proxy falls back to the default implementation
            // only when transact yields false.
            return true;
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * One-shot setter for the fallback shared by all proxies in the process. Once a value is
         * stored, any later call throws, even one passing null. A null argument on the first call
         * returns false and leaves the fallback unset.
         */
        public static boolean setDefaultImpl(ICarOhsIPCListener impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ICarOhsIPCListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Client-side implementation; each call blocks until the remote method returns, because
         * transact is sent with flags 0.
         */
        public static class Proxy implements ICarOhsIPCListener {

            /**
             * Fallback shared by every Proxy, read through Stub.getDefaultImpl whenever transact
             * returns false.
             */
            public static ICarOhsIPCListener sDefaultImpl;
            private android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return this.mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onOhsConfigChanged(int state) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, so they are
                // returned even when transact or readException throws.
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    // The token must come before the argument, matching the read order in
                    // onTransact.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(state);
                    // When transact returns false and a default is set, the call goes to that
                    // local object and the reply is never read; with no default, readException
                    // below still runs.
                    if (!mRemote.transact(Stub.TRANSACTION_onOhsConfigChanged, data, reply, 0)) {
                        if (ICarOhsIPCListener.Stub.getDefaultImpl() != null) {
                            ICarOhsIPCListener.Stub.getDefaultImpl().onOhsConfigChanged(state);
                            return;
                        }
                    }
                    // Rethrows an exception that the remote side recorded in the reply; after
                    // writeNoException it returns normally.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onOhsFoldEnableChanged(boolean enable) throws RemoteException {

                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Encoded as 1 or 0 to match the nonzero test in onTransact.
                    data.writeInt(enable ? 1 : 0);
                    if (!mRemote.transact(Stub.TRANSACTION_onOhsFoldEnableChanged, data, reply, 0)) {
                        if (ICarOhsIPCListener.Stub.getDefaultImpl() != null) {
                            ICarOhsIPCListener.Stub.getDefaultImpl().onOhsFoldEnableChanged(enable);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onOhsAngleChanged(int angle) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(angle);
                    if (!mRemote.transact(Stub.TRANSACTION_onOhsAngleChanged, data, reply, 0)) {
                        if (ICarOhsIPCListener.Stub.getDefaultImpl() != null) {
                            ICarOhsIPCListener.Stub.getDefaultImpl().onOhsAngleChanged(angle);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onOhsActionStateChanged(int state) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(state);
                    if (!mRemote.transact(Stub.TRANSACTION_onOhsActionStateChanged, data, reply, 0)) {
                        if (ICarOhsIPCListener.Stub.getDefaultImpl() != null) {
                            ICarOhsIPCListener.Stub.getDefaultImpl().onOhsActionStateChanged(state);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onOhsFaultStateChanged(int state) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(state);
                    if (!this.mRemote.transact(Stub.TRANSACTION_onOhsFaultStateChanged, data, reply, 0)) {
                        if (ICarOhsIPCListener.Stub.getDefaultImpl() != null) {
                            ICarOhsIPCListener.Stub.getDefaultImpl().onOhsFaultStateChanged(state);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            @Override
            public void onOhsBrightnessChanged(int brightness) throws RemoteException {

                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(brightness);
                    // Brightness is passed through unchanged; neither side checks its range.
                    if (!mRemote.transact(Stub.TRANSACTION_onOhsBrightnessChanged, data, reply, 0)) {
                        if (ICarOhsIPCListener.Stub.getDefaultImpl() != null) {
                            ICarOhsIPCListener.Stub.getDefaultImpl().onOhsBrightnessChanged(brightness);
                            return;
                        }
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation whose asBinder returns null and whose callbacks ignore their arguments,
     * which makes it usable as a fallback for setDefaultImpl or as a base class.
     */
    class Default implements ICarOhsIPCListener {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onOhsActionStateChanged(int state) {
        }

        @Override
        public void onOhsAngleChanged(int angle) {
        }

        @Override
        public void onOhsBrightnessChanged(int brightness) {
        }

        @Override
        public void onOhsConfigChanged(int state) {
        }

        @Override
        public void onOhsFaultStateChanged(int state) {
        }

        @Override
        public void onOhsFoldEnableChanged(boolean enable) {
        }
    }

    /**
     * Each callback declares RemoteException because a Proxy call is a cross-process transaction;
     * a local Stub is invoked directly.
     */
    void onOhsConfigChanged(final int state) throws RemoteException;

    void onOhsFoldEnableChanged(final boolean enable)
            throws RemoteException;

    void onOhsAngleChanged(final int angle)
            throws RemoteException;

    void onOhsActionStateChanged(final int state)
            throws RemoteException;

    void onOhsFaultStateChanged(final int state)
            throws RemoteException;

    void onOhsBrightnessChanged(final int brightness)
            throws RemoteException;
}
