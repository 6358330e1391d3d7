/*
 * Defines a Binder callback that tells a listener, which may live in another process, that the
 * configuration of one window, given by its int id, has changed. A caller turns an IBinder into
 * this interface with Stub.asInterface. In the same process that returns the listener object
 * itself. Otherwise it returns a Proxy that writes the id into a Parcel and sends it as a blocking
 * transaction, and Stub.onTransact on the far side checks the token, reads the id and calls the
 * listener. Default is a no-op listener, and setDefaultImpl installs one process-wide fallback
 * that Proxy calls when a transaction goes unhandled.
 */
package com.fenvevia.car.feature.window.listener;

/**
 * 车窗配置信息监听
 */
public interface ICarWindowConfigIPCListener extends android.os.IInterface {
    /**
     * Default implementation for ICarWindowConfigIPCListener.
     */
    public static class Default implements com.fenvevia.car.feature.window.listener.ICarWindowConfigIPCListener {
        /**
         * Does nothing with the event, for callers that need a listener object but have no work to
         * do on a change.
         */
        @Override
        public void onWindowConfigChanged(final int windowId) {
        }

        @Override
        public android.os.IBinder asBinder() {
            // Returns null because a Default has no binder behind it, so it cannot be sent to
            // another process.
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements com.fenvevia.car.feature.window.listener.ICarWindowConfigIPCListener {
        /**
         * Proxy writes this token and onTransact checks it, so both sides must use the same string
         * or enforceInterface refuses the call.
         */
        private static final java.lang.String DESCRIPTOR = "com.fenvevia.car.feature.window.listener.ICarWindowConfigIPCListener";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface returns it, which
            // lets asInterface skip the proxy within one process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ICarWindowConfigIPCListener interface,
         * generating a proxy if needed.
         */
        public static com.fenvevia.car.feature.window.listener.ICarWindowConfigIPCListener asInterface(android.os.IBinder obj) {
            // A null binder gives a null listener, not a proxy that wraps nothing.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Same-process case, where calls go straight to the object without any Parcel.
            if (((iin != null) && (iin instanceof com.fenvevia.car.feature.window.listener.ICarWindowConfigIPCListener))) {
                return ((com.fenvevia.car.feature.window.listener.ICarWindowConfigIPCListener) iin);
            }
            // Remote case, where each call on the returned Proxy becomes a transaction sent to
            // obj.
            return new com.fenvevia.car.feature.window.listener.ICarWindowConfigIPCListener.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers a client that asks which interface this binder implements, and checks no
                // token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onWindowConfigChanged: {
                    // Throws when the sender wrote another interface's token, so a call aimed at a
                    // different interface that uses this code number is refused.
                    data.enforceInterface(descriptor);
                    int _arg0;
                    // Reads the single int that Proxy wrote. The reads must follow the same order
                    // as the writes.
                    _arg0 = data.readInt();
                    this.onWindowConfigChanged(_arg0);
                    // Marks success, so the caller's readException returns without throwing.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder, which handles its own system codes and returns
                    // false for the rest.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements com.fenvevia.car.feature.window.listener.ICarWindowConfigIPCListener {
            /**
             * The process-wide fallback set through setDefaultImpl, shared by every Proxy of this
             * interface.
             */
            public static com.fenvevia.car.feature.window.listener.ICarWindowConfigIPCListener sDefaultImpl;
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
            public void onWindowConfigChanged(final int windowId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(windowId);
                    // Flag 0 makes this a two-way call. The thread waits until the remote
                    // onTransact has returned and filled _reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onWindowConfigChanged, _data, _reply, 0);
                    // transact returns false when the remote side did not handle the code. Only in
                    // that case, and only if a fallback is set, does the call run locally on the
                    // fallback.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onWindowConfigChanged(windowId);
                        return;
                    }
                    // Rethrows any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Both parcels go back to the pool on every path, including the early return
                    // and thrown exceptions.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static final int TRANSACTION_onWindowConfigChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        public static boolean setDefaultImpl(com.fenvevia.car.feature.window.listener.ICarWindowConfigIPCListener impl) {
            // Only one fallback can ever be installed. A second call throws, even when it passes
            // the same object.
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            // A null argument leaves the fallback unset and returns false.
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static com.fenvevia.car.feature.window.listener.ICarWindowConfigIPCListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * @param windowId 窗户id
     */
    public void onWindowConfigChanged(final int windowId) throws android.os.RemoteException;
}
