/*
 * Defines a Binder callback that reports a change in one window's state as two ints, the window id
 * and the new state, to a listener in this process or another. Stub.asInterface gives a caller
 * either the local listener or a Proxy. The Proxy writes the token, the id and then the state into
 * a Parcel and makes a blocking transaction. On the receiving side Stub.onTransact checks the
 * token, reads the two ints in that same order and calls onWindowStateChanged. Default is an empty
 * listener, and setDefaultImpl can install one fallback that every Proxy calls when the remote
 * side does not handle the call.
 */
package com.fenvevia.car.feature.window.listener;

public interface ICarWindowIPCListener extends android.os.IInterface {
    /**
     * Default implementation for ICarWindowIPCListener.
     */
    public static class Default implements com.fenvevia.car.feature.window.listener.ICarWindowIPCListener {
        /**
         * Ignores both values, so a Default can serve as a placeholder listener.
         */
        @Override
        public void onWindowStateChanged(final int windowId, final int state) {
        }

        @Override
        public android.os.IBinder asBinder() {
            // Has no binder to return, so a Default cannot be passed across processes.
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements com.fenvevia.car.feature.window.listener.ICarWindowIPCListener {
        /**
         * Sent as the interface token and checked on receipt. Changing it on one side only makes
         * every call fail.
         */
        private static final java.lang.String DESCRIPTOR = "com.fenvevia.car.feature.window.listener.ICarWindowIPCListener";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Ties this binder to DESCRIPTOR so that a same-process asInterface finds the object
            // and skips the proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ICarWindowIPCListener interface,
         * generating a proxy if needed.
         */
        public static com.fenvevia.car.feature.window.listener.ICarWindowIPCListener asInterface(android.os.IBinder obj) {
            // A null binder gives a null listener.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Same-process case, where calls go directly to the object without marshalling.
            if (((iin != null) && (iin instanceof com.fenvevia.car.feature.window.listener.ICarWindowIPCListener))) {
                return ((com.fenvevia.car.feature.window.listener.ICarWindowIPCListener) iin);
            }
            // Remote case, where the Proxy turns each call into a transaction on obj.
            return new com.fenvevia.car.feature.window.listener.ICarWindowIPCListener.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Returns the descriptor to a client asking which interface this is, without
                // checking any token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onWindowStateChanged: {
                    // Refuses a parcel that carries another interface's token, even when its code
                    // matches.
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // windowId is read first and state second, matching the writes in Proxy.
                    // Swapping the reads would hand the state over as the window id.
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.onWindowStateChanged(_arg0, _arg1);
                    // Records success, so the remote caller's readException does not throw.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not listed here go to Binder, which returns false for codes it does
                    // not know.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements com.fenvevia.car.feature.window.listener.ICarWindowIPCListener {
            /**
             * The fallback shared by all proxies of this interface. It stays null until
             * setDefaultImpl succeeds.
             */
            public static com.fenvevia.car.feature.window.listener.ICarWindowIPCListener sDefaultImpl;
            private android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onWindowStateChanged(final int windowId, final int state) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The id is written before the state. onTransact depends on this order.
                    _data.writeInt(windowId);
                    _data.writeInt(state);
                    // Flag 0 makes the call synchronous: it returns only after the remote handler
                    // has finished.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onWindowStateChanged, _data, _reply, 0);
                    // A false result means the code went unhandled remotely. The call is then sent
                    // to the fallback, if one is set, and the reply is not read.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onWindowStateChanged(windowId, state);
                        return;
                    }
                    // Rethrows an exception that the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Returns both parcels to the pool after success, early return or exception.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Same numeric code as the config listener's only call. The descriptor check, not the
         * code, keeps the two interfaces apart.
         */
        public static final int TRANSACTION_onWindowStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        public static boolean setDefaultImpl(com.fenvevia.car.feature.window.listener.ICarWindowIPCListener impl) {
            // The fallback can be set only once, and any later call throws.
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            // A null argument changes nothing and returns false.
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static com.fenvevia.car.feature.window.listener.ICarWindowIPCListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * @param windowId 窗户id
     * @param state 车窗状态
     */
    public void onWindowStateChanged(final int windowId, final int state) throws android.os.RemoteException;
}
